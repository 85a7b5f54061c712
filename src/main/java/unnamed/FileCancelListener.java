/*
 * Keeps nothing from the FileListClickListener it is given, and its onClick body is empty.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the file confirm dialog. The list stays open.
 */
final class FileCancelListener implements DialogInterface.OnClickListener {
	FileCancelListener(FileListClickListener listener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
