/*
 * Click listener that toggles the owning BaseActivity's panel controller each time its view is
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.BaseActivity;

public final class ActionClickListener implements View.OnClickListener {

	public ActionClickListener(BaseActivity owner) {
		activity = owner;
	}

	private BaseActivity activity;

	@Override
	public final void onClick(View v) {
		activity.panelController.toggle();
	}
}
