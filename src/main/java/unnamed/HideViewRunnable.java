/*
 * Runnable that hides the BaseActivity's overlay view with GONE, so the hiding can be posted or
 * run later.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.BaseActivity;

public final class HideViewRunnable implements Runnable {

	public HideViewRunnable(BaseActivity owner) {
		activity = owner;
	}

	private BaseActivity activity;

	@Override
	public final void run() {
		activity.overlayView.setVisibility(View.GONE);
	}
}
