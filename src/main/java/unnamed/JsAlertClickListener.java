/*
 * Neither the constructor nor onClick does any work, and the HtmlChromeClient passed in is not
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Button of the JavaScript alert dialog. Clicking it alone closes the dialog.
 */
final class JsAlertClickListener implements DialogInterface.OnClickListener {
	JsAlertClickListener(HtmlChromeClient client) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
