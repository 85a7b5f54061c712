/*
 * Shows a password change screen by replacing the base content with a PasswordChangeView, and
 * exposes through a static getter a Handler bound to the thread that created the activity.
 */
package cn.ralrotra.client2608000;

import android.os.Bundle;
import android.os.Handler;

import unnamed.PasswordChangeView;

public class ChangePasswordActivity extends BaseActivity {
	
	private Handler handler = new Handler();
	
	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new PasswordChangeView(this, this));
	}
}
