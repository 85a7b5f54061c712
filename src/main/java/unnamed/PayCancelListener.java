/*
 * Cancel button for PayTask's retry dialog; it only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class PayCancelListener implements android.content.DialogInterface.OnClickListener {

	PayCancelListener(PayTask task) {

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
