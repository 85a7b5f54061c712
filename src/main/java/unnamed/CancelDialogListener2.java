/*
 * Negative-button handler for the download prompt; a click adds nothing beyond the dialog's own
 * dismissal.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener2 implements DialogInterface.OnClickListener {
	CancelDialogListener2(DownloadStartListener listener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
