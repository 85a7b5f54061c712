package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.BaseActivity;

/**
 * Any click on the attached view finishes the owning activity.
 */
public final class FinishClickListener implements View.OnClickListener {

	public FinishClickListener(BaseActivity owner) {
		activity = owner;
	}

	private BaseActivity activity;

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
