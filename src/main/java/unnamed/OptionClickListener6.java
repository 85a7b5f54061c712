/*
 * Removes the saved login string and user name from the private login preferences, clears the
 * in-memory login string, then exits through MyApplication.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client2608000.MyApplication;

/**
 * Log out: forgets the login and closes the app, so the next start asks to log in or register.
 */
final class OptionClickListener6 implements View.OnClickListener {
	private OptionListAdapter host;

	OptionClickListener6(OptionListAdapter adapter) {
		host = adapter;
	}

	@Override
	public final void onClick(View v) {
		// commit writes synchronously, so the removal is stored before the app exits.
		host.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().remove("loginstr").remove("username").commit();
		ApiUrlBuilder.loginStr = "";
		MyApplication.instance.exitApp();
	}
}
