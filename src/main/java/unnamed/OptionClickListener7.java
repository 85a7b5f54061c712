/*
 * Shows a dialog with the notification icon, the app name as its title and the currentVersion
 * string as its message. Its single button has no listener and only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2608000.R;

/**
 * About: the app's name and version.
 */
final class OptionClickListener7 implements View.OnClickListener {
	private OptionListAdapter host;

	OptionClickListener7(OptionListAdapter adapter) {
		host = adapter;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(host.activity).setIcon(R.drawable.notification).setTitle(R.string.app_name)
				.setMessage(R.string.currentVersion).setPositiveButton(R.string.sure, null).show();
	}
}
