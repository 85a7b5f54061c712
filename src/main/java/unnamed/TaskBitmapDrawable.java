/*
 * A bitmap drawable linked to the ImageLoadTask that fills it. The link is a weak reference, so
 * the drawable does not keep the task alive, and getTask returns null once the task has been
 * collected.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

final class TaskBitmapDrawable extends BitmapDrawable {
	private final WeakReference taskRef;

	public TaskBitmapDrawable(Bitmap bitmap, ImageLoadTask task) {
		super(bitmap);
		this.taskRef = new WeakReference(task);
	}

	public final ImageLoadTask getTask() {
		return (ImageLoadTask) this.taskRef.get();
	}
}
