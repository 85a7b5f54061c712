/*
 * Calls HttpClient directly against a running StandInServer to check its caching, multipart posts,
 * uploads with progress, and downloads to a stream, a file and a bitmap. Quick registration
 * answers with a new user every time, so two equal answers show that one came from the cache and
 * two different ones show that both reached the server. Uploads report progress into a
 * ParcelableItem and post refreshes to an adapter through a main-looper Handler, so that looper
 * must be idled before the refreshes are counted.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.view.WeShopEvaluationView;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** HttpClient's own rules against the running stand-in, which gzips every answer to a client that accepts it. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
	private final StandInServer server = StandInServer.start();
	private final Application app = RuntimeEnvironment.getApplication();

	/** Each quick registration answers with a new user, so equal answers came from the cache. */
	@Test
	public void cacheTimeRefreshAndStore() throws Exception {
		// The nanoTime query makes the URL new, so no cached answer exists for it before the first
		// call.
		String url = StandInServer.BASE + "/passport/UserReg.json?n=" + System.nanoTime();
		// The arguments are the cache time in seconds, a refresh flag and a store flag: the first
		// call stores its answer, and a second call within 60 seconds gets it back.
		String stored = HttpClient.send(app, url, 60, false, true);
		assertTrue(stored.startsWith("{\"StatusInfo\""));
		assertEquals(stored, HttpClient.send(app, url, 60, false, true));
		// A refresh with storing off fetches a new answer but keeps the stored one, so the next
		// plain call still returns the first answer; a cache time of 0 fetches a new one again.
		String refreshed = HttpClient.send(app, url, 60, true, false);
		assertNotEquals(stored, refreshed);
		assertEquals(stored, HttpClient.send(app, url, 60, false, false));
		assertNotEquals(stored, HttpClient.send(app, url, 0, false, true));
	}

	@Test
	public void multipartPostAndUploadWithProgress() throws Exception {
		// One JPEG part of 20000 zero bytes.
		ActionParamItem[] parts = { new ActionParamItem("Camera.jpg", new byte[20000], "7", "image/jpeg") };
		JSONObject answer = HttpClient.postMultipart(app, StandInServer.BASE + "/action/Result.json",
				"ActionID=405&ZID=0&Comment=Fresh%20bread", parts);
		assertEquals("Thank you for your comment: Fresh bread", new ActionItemsResponse(answer).status.returnCode);

		// the upload host written in the code reaches the stand-in through image_host_url
		final int[] refreshed = new int[1];
		// A BaseActivity hosts the evaluation view whose adapter the upload refreshes; the
		// observer counts each refresh.
		BaseActivity activity = Robolectric.setupActivity(BaseActivity.class);
		WeShopEvaluationView view = new WeShopEvaluationView(activity);
		view.init(activity);
		EvaluationAdapter adapter = new EvaluationAdapter(view, new ArrayList());
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				refreshed[0]++;
			}
		});
		ParcelableItem entry = new ParcelableItem();
		// The upload sets entry.progress as it goes, ending at 99, and posts its refreshes to the
		// main looper, which run only when it is idled.
		answer = HttpClient.uploadFile(app, "http://www.upload-server.example/action/Result.json", "ActionID=403",
				parts, new Handler(Looper.getMainLooper()), adapter, entry);
		assertEquals("Thank you for your feedback. Files received: 1.", new ActionItemsResponse(answer).status.returnCode);
		assertEquals(99, entry.progress);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(refreshed[0] > 1);
	}

	@Test
	public void downloadsToAFileAStreamAndABitmapAndOnlyA200Answer() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// The first four bytes of the download are the PNG signature.
		HttpClient.downloadToStream(app, "http://img.cdn.example/img/a.png", png);
		assertArrayEquals(Arrays.copyOf(png.toByteArray(), 4), new byte[] { -119, 'P', 'N', 'G' });

		File file = new File(app.getCacheDir(), "shown.png");
		// downloadFile returns the path it wrote, and that file holds the same bytes as the stream
		// download.
		String path = HttpClient.downloadFile(app, "http://images.example/img/a.png", file.getPath());
		assertArrayEquals(png.toByteArray(), Files.readAllBytes(new File(path).toPath()));

		// W and H ask the server for an image of that size, which the decoded bitmap keeps.
		Bitmap bitmap = HttpClient.downloadBitmap(app, StandInServer.BASE + "/img/a.png?W=6&H=4");
		assertEquals(6, bitmap.getWidth());
		assertEquals(4, bitmap.getHeight());

		try {
			// Only a 200 answer is accepted; a 404 throws an IOException whose message starts with
			// the status.
			HttpClient.downloadToStream(app, StandInServer.BASE + "/no/such/image.png", png);
			fail();
		} catch (IOException expected) {
			assertTrue(expected.getMessage().startsWith("HTTP 404"));
		}
	}
}
