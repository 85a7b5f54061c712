/*
 * Touch listener that reports every touch to the BaseActivity's panel controller and returns
 * false, so the view still handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.BaseActivity;

public final class TouchDelegateListener implements View.OnTouchListener {

	public TouchDelegateListener(BaseActivity owner) {
		activity = owner;
	}

	private BaseActivity activity;

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.panelController.onTouched();
		return false;
	}
}
