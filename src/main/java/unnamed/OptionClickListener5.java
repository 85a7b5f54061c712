/*
 * Ends the option list's activity with result code 10099 and isFromUserInfo set to true. setResult
 * must come before finish for the caller to receive them.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * Back to home: 10099 with isFromUserInfo makes the user panel close too (UserInfoResultListener).
 */
final class OptionClickListener5 implements View.OnClickListener {
	private OptionListAdapter host;

	OptionClickListener5(OptionListAdapter adapter) {
		host = adapter;
	}

	@Override
	public final void onClick(View v) {
		host.activity.setResult(10099, new Intent().putExtra("isFromUserInfo", true));
		host.activity.finish();
	}
}
