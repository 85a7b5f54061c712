/*
 * Starts ManageAccountActivity from the option list's activity with the boolean extra isExtends
 * set to true. The adapter is held only to reach that activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.ManageAccountActivity;

/**
 * The account row: opens Manage account.
 */
final class OptionClickListener4 implements View.OnClickListener {
	private OptionListAdapter host;

	OptionClickListener4(OptionListAdapter adapter) {
		host = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(host.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		host.activity.startActivity(intent);
	}
}
