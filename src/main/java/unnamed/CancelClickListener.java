/*
 * Dismisses the dialog, then finishes the stored Activity when one was given; the package-private
 * constructors store nothing, so their screen stays null and only the dialog closes.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The cancel button of a dialog: closes the dialog and, when the dialog is a screen of its own
 * (the push alert, the status dialog), that screen.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
	private Activity screen;

	public CancelClickListener(Activity screen) {
		this.screen = screen;
	}

	CancelClickListener(BackClickListener owner) {
	}

	CancelClickListener(StatusRunnable owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (screen != null)
			screen.finish();
	}
}
