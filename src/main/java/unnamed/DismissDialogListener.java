/*
 * Dialog button listener that only dismisses the dialog; the BaseActivity passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.BaseActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

	public DismissDialogListener(BaseActivity owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
