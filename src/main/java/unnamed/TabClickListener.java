/*
 * Click listener that calls selectItem with its fixed tab index and true on the owning
 * BaseActivity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.BaseActivity;

public final class TabClickListener implements View.OnClickListener {

	public TabClickListener(BaseActivity owner, int index) {
		activity = owner;
		this.index = index;
	}

	private BaseActivity activity;
	private int index;

	@Override
	public final void onClick(View v) {
		activity.selectItem(index, true);
	}
}
