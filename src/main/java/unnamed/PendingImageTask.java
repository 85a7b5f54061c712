/*
 * Keeps every argument of a deferred image load together with the task that will run it. Width,
 * height and mode are boxed to Integer when stored.
 */
package unnamed;

import android.content.Context;

/**
 * An image load that could not start; the next finished load starts it.
 */
final class PendingImageTask {
	final ImageLoadTask task;
	final Context context;
	final String url;
	final String suffix;
	final Integer width;
	final Integer height;
	final Integer mode;

	PendingImageTask(ImageLoadTask task, Context context, String url, String suffix, int width, int height,
			int mode) {
		this.task = task;
		this.context = context;
		this.url = url;
		this.suffix = suffix;
		this.width = width;
		this.height = height;
		this.mode = mode;
	}
}
