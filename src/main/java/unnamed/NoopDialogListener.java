/*
 * Dialog button listener that does nothing on click, and the BaseActivity argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.BaseActivity;

public final class NoopDialogListener implements DialogInterface.OnClickListener {

	public NoopDialogListener(BaseActivity owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
