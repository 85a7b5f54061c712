/*
 * Click listener that selects its fixed index in the owning BaseActivity, passing true as
 * selectItem's second argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.BaseActivity;

public final class ItemClickListener implements View.OnClickListener {

	public ItemClickListener(BaseActivity owner, int index) {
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
