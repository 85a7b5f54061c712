/*
 * TouchHandler that ignores the event's details and only tells the owning BaseActivity that the
 * screen was touched.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client2608000.BaseActivity;

public final class ActivityTouchHandler implements TouchHandler {

	public ActivityTouchHandler(BaseActivity owner) {
		activity = owner;
	}

	private BaseActivity activity;

	@Override
	public final void handleTouch(MotionEvent ev) {
		activity.handleScreenTouch();
	}
}
