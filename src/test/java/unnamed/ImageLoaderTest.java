/*
 * Loads images through ImageLoader under Robolectric from a StandInServer, and JUnit builds the
 * server, application and loader anew for each test. load checks that the placeholder is shown at
 * once. It then pumps the load threads and the main looper through until, until the view stops
 * holding a TaskBitmapDrawable. The tests read the shown bitmap, loader.cache, loader.pendingTasks
 * and the process's open files.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ImageView;

import cn.ralrotra.client2608000.R;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import standin.StandInServer;

/** ImageLoader shows the placeholder while loading, then the image, or the failure image. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
	private final StandInServer server = StandInServer.start();
	private final Application app = RuntimeEnvironment.getApplication();
	private final ImageLoader loader = new ImageLoader(app);

	/** Loads url into a new view and returns the bitmap the view shows once the load is done. */
	private Bitmap load(String url, int width, int height, int mode) throws InterruptedException {
		ImageView view = new ImageView(app);
		Bitmap placeholder = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
		loader.loadImage(app, url, view, placeholder, width, height, "", mode);
		// The placeholder must already be in the view when loadImage returns, before any
		// background work has run.
		assertSame(placeholder, ((BitmapDrawable) view.getDrawable()).getBitmap());
		// The view holds a TaskBitmapDrawable while the load runs, so any other drawable means the
		// load has ended, with either the image or the failure image.
		until(() -> !(view.getDrawable() instanceof TaskBitmapDrawable));
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	/** Lets the load threads work and the main looper run until done holds, 10 s at most. */
	private static void until(BooleanSupplier done) throws InterruptedException {
		// On timeout the loop just ends and the caller's next assertion fails. The sleep lets the
		// load threads work, and idle runs what they posted to the main looper.
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void aLoadedImageIsShownAndCached() throws Exception {
		// nanoTime makes the URL new, so no earlier cache entry can answer it; the query asks
		// StandInServer for a 40 by 20 image, as the size asserts check.
		String url = StandInServer.BASE + "/img/shown" + System.nanoTime() + ".png?W=40&H=20";
		Bitmap shown = load(url, 0, 0, 2);
		assertEquals(40, shown.getWidth());
		assertEquals(20, shown.getHeight());
		assertSame(shown, loader.cache.get(url));
		ImageView again = new ImageView(app);
		// A cached URL is shown during the call itself, with no wait and even with a null
		// placeholder.
		loader.loadImage(app, url, again, null, 0, 0, "", 2);
		assertSame(shown, ((BitmapDrawable) again.getDrawable()).getBitmap());

		// mode 3 on the image host scales to the given width, keeping the ratio
		Bitmap scaled = load("http://img.cdn.example/img/s" + System.nanoTime() + ".png?W=40&H=20", 20, 0, 3);
		// Scaling width 40 to 20 halves it, so the height is 20 * 20 / 40 = 10.
		assertEquals(20, scaled.getWidth());
		assertEquals(10, scaled.getHeight());
	}

	@Test
	public void aFailedLoadShowsTheFailureImage() throws Exception {
		// as on a device, a file that holds no image decodes to null
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		String url = StandInServer.BASE + "/no/such/image.png";
		Bitmap failed = load(url, 0, 0, 2);

		Bitmap image = ((BitmapDrawable) app.getResources().getDrawable(R.drawable.image_failed)).getBitmap();
		// Robolectric bitmaps hold no real pixels, so the shadows' descriptions tell which source
		// each bitmap came from.
		assertEquals(shadowOf(image).getDescription(), shadowOf(failed).getDescription());
		// A failed load leaves nothing in the cache.
		assertNull(loader.cache.get(url));
	}

	@Test
	public void aLoadClosesItsCacheFileAndStartsEveryQueuedTask() throws Exception {
		// two loads the executor refused, queued until a load succeeds
		ImageLoadTask[] queued = new ImageLoadTask[2];
		for (int i = 0; i < queued.length; i++) {
			queued[i] = new ImageLoadTask(loader, new ImageView(app));
			loader.pendingTasks.add(new PendingImageTask(queued[i], app, StandInServer.BASE + "/img/q" + i + ".png", "", 0, 0, 2));
		}
		String url = StandInServer.BASE + "/img/fd" + System.nanoTime() + ".png?W=4&H=4";
		load(url, 0, 0, 2);
		// Checked as soon as the load is shown: one successful load has already emptied the queue.
		assertTrue(loader.pendingTasks.isEmpty());
		until(() -> queued[0].getStatus() == AsyncTask.Status.FINISHED && queued[1].getStatus() == AsyncTask.Status.FINISHED);
		// the process holds the loaded image's cache file open no more
		for (File fd : new File("/proc/self/fd").listFiles()) {
			try {
				assertFalse(Files.readSymbolicLink(fd.toPath()).toString().endsWith("APP_ICONCACHE_" + BitmapUtil.getMd5(url)));
			} catch (java.nio.file.NoSuchFileException gone) {
			}
		}
	}
}
