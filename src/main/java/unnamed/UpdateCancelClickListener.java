/*
 * onClick does nothing itself; an AlertDialog button click already dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel on the update dialog: the dialog closes and nothing is downloaded.
 */
final class UpdateCancelClickListener implements DialogInterface.OnClickListener {

	UpdateCancelClickListener(UpdateDialogRunnable owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
