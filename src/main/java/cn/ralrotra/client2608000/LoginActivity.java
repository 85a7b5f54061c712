/*
 * Shows the login form in BaseActivity's window, with BaseActivity's header and handler.
 */
package cn.ralrotra.client2608000;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

public class LoginActivity extends BaseActivity {

	/**
	 * LoginTask posts its messages through this from its own thread.
	 */
	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Drops any page BaseActivity.onCreate added from the extras.
		contentLayout.removeAllViews();
		contentLayout.addView(new LoginView(this, this));
	}
}
