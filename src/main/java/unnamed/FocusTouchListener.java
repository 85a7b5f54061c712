/*
 * Passes every touch to the viewer's controls, then gives the touched view focus on press or
 * release if it lacks it. Returning false leaves the event to the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.ImageViewerActivity;

public final class FocusTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;

	public FocusTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.controls.handleTouch();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		return false;
	}

}
