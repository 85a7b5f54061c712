/*
 * Click listener that hides the owning BaseActivity's overlay view with GONE, so the overlay also
 * stops taking layout space.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener {

	public HideViewClickListener(BaseActivity owner) {
		activity = owner;
	}

	private BaseActivity activity;

	@Override
	public final void onClick(View v) {
		activity.overlayView.setVisibility(View.GONE);
	}
}
