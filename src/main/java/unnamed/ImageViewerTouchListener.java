/*
 * Notifies the viewer's controls of each touch through handleTouch. Returning false lets the view
 * still receive and handle the event normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;

	public ImageViewerTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		activity.controls.handleTouch();
		return false;
	}

}
