/*
 * On click, shows the activity's progress dialog and runs ArgueSubmitTask on a new thread, which
 * dismisses that dialog when it is done.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.WeShopArgueActivity;

public final class ArgueSubmitListener implements android.view.View.OnClickListener {
	/**
	 * Package-visible so ArgueSubmitTask can reach the activity.
	 */
	final WeShopArgueActivity activity;

	public ArgueSubmitListener(WeShopArgueActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		WeShopArgueActivity.getProgressDialog(this.activity).show();
		new Thread(new ArgueSubmitTask(this)).start();
	}
}
