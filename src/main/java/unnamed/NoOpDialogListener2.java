/*
 * Cancel-button handler for WebChromeClientImpl's alert dialog; a click adds nothing beyond the
 * dialog's own dismissal.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpDialogListener2 implements DialogInterface.OnClickListener {
	NoOpDialogListener2(WebChromeClientImpl client) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}

}
