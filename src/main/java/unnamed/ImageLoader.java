/*
 * Shows images in views through one shared front end. loadImage first checks the shared cache. On
 * a miss it installs a TaskBitmapDrawable that carries the placeholder and a new ImageLoadTask,
 * then starts the task. The task writes back into cache and pendingTasks and uses context for its
 * failure image. Tasks that the executor refuses wait in pendingTasks until another task finishes
 * successfully.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

/**
 * Shows images in views: from the cache at once, else through an ImageLoadTask in the given
 * mode, with the placeholder shown while it loads.
 */
public final class ImageLoader {
	/**
	 * Maps a URL to its Bitmap; both loadImage and ImageLoadTask lock on the map itself around
	 * access.
	 */
	final Map cache = new HashMap();
	final Context context;
	/**
	 * Holds PendingImageTask entries whose start was rejected; ImageLoadTask.onPostExecute
	 * restarts and removes them.
	 */
	final List pendingTasks = new ArrayList();

	public ImageLoader(Context context) {
		this.context = context;
	}

	/** The task loading into view, or null. */
	static ImageLoadTask getTaskForView(ImageView view) {
		// Once the drawable is replaced, for example by a cached bitmap, this returns null, so an
		// older task no longer matches the view.
		if (view != null && view.getDrawable() instanceof TaskBitmapDrawable)
			return ((TaskBitmapDrawable) view.getDrawable()).getTask();
		return null;
	}

	/**
	 * placeholder may be a Bitmap or a BitmapDrawable (anything else shows nothing while loading);
	 * a width or height of 0 keeps the image's own.
	 */
	public final void loadImage(Context context, String url, ImageView view, Object placeholder, int width,
			int height, String suffix, int mode) {
		Bitmap cached;
		synchronized (cache) {
			cached = (Bitmap) cache.get(url);
		}
		// A cache hit shows the bitmap at once and starts no task.
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		Bitmap placeholderBitmap = null;
		if (placeholder instanceof Bitmap)
			placeholderBitmap = (Bitmap) placeholder;
		else if (placeholder instanceof BitmapDrawable)
			placeholderBitmap = ((BitmapDrawable) placeholder).getBitmap();
		ImageLoadTask task = new ImageLoadTask(this, view);
		// The drawable is set before execute, so the finishing task can find itself through the
		// view.
		view.setImageDrawable(new TaskBitmapDrawable(placeholderBitmap, task));
		try {
			task.execute(new Object[] { context, url, suffix, width, height, mode });
		} catch (RejectedExecutionException e) {
			// The rejected task keeps all its arguments so that it can be executed later with the
			// same values.
			pendingTasks.add(new PendingImageTask(task, context, url, suffix, width, height, mode));
		}
	}
}
