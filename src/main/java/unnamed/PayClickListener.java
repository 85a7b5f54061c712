package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2608000.WeShopPayActivity;

public final class PayClickListener implements android.view.View.OnClickListener {
	final WeShopPayActivity activity;

	public PayClickListener(WeShopPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Only the positive button goes on to payment. The negative button has no listener and
		// just closes the dialog.
		new AlertDialog.Builder(this.activity).setIcon(2130837655).setTitle(2131165223).setMessage(2131165380)
				.setPositiveButton(2131165220, new PayConfirmListener(this))
				.setNegativeButton(2131165221, null).show();
	}
}
