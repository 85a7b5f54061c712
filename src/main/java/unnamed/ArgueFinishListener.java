/*
 * Closes the given argue activity when the view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.WeShopArgueActivity;

public final class ArgueFinishListener implements android.view.View.OnClickListener {
	private WeShopArgueActivity activity;

	public ArgueFinishListener(WeShopArgueActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
