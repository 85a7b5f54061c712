/*
 * Keeps nothing from the DownloadListener it is given, and its onClick body is empty, so pressing
 * the button has no effect of its own.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/**
 * Cancel button of a download question; the button alone closes the dialog.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener(DownloadListener listener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
