/*
 * On click, asks the user to confirm leaving the payment. OK runs PayConfirmListener; Cancel
 * passes a null listener, so the dialog simply closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2608000.WeShopPayActivity;

public final class PayClickListener implements android.view.View.OnClickListener {
	/**
	 * Package-visible so PayConfirmListener can reach the activity.
	 */
	final WeShopPayActivity activity;

	public PayClickListener(WeShopPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.tip).setMessage(R.string.pay_leave_confirm)
				.setPositiveButton(R.string.dialog_ok, new PayConfirmListener(this))
				.setNegativeButton(R.string.dialog_cancel, null).show();
	}
}
