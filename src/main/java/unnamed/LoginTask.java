/*
 * Performs the login request off the UI thread. It builds the UserLogin URL from the base URL, the
 * encoded username and password and the common parameters, then parses the reply. On success it
 * stores the login string in ApiUrlBuilder and in the "login" preferences, sets RESULT_OK and
 * finishes the activity. A failed status or any exception is posted to the activity's handler for
 * display.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2608000.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {

	private String username;
	private String password;
	final LoginClickListener owner;

	LoginTask(LoginClickListener owner,String username, String password) {
		this.owner = owner;
		this.username = username;
		this.password = password;
	}

	@Override
	public final void run() {
		try {
			LoginActivity activity = owner.owner.activity;
			String url = ApiUrlBuilder.resolveBaseUrl(activity, "");
			url += "/passport/UserLogin." + ApiUrlBuilder.format + "?";
			// The one-argument encode uses the platform's default charset.
			url += "u=" + URLEncoder.encode(username);
			url += "&p=" + URLEncoder.encode(password);
			url += ApiUrlBuilder.buildParams(activity);
			LoginResponse result = new LoginResponse(HttpClient.request(activity, url, 0, false, true));
			if (result.status.success) {
				ApiUrlBuilder.loginStr = result.loginStr;
				SharedPreferences prefs = owner.owner.activity
						.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("loginstr", result.loginStr);
				editor.putString("username", username);
				// The saved password is an empty string; only the username and the login string
				// are kept.
				editor.putString("password", "");
				editor.commit();
				// setResult comes before finish so the calling activity receives RESULT_OK.
				owner.owner.activity.setResult(Activity.RESULT_OK);
				owner.owner.activity.finish();
			} else {
				LoginActivity.getHandler(owner.owner.activity).post(
						new ShowResultRunnable(this, result));
			}
		} catch (Exception e) {
			LoginActivity.getHandler(owner.owner.activity).post(
					new ShowExceptionRunnable(this, e));
		}
	}
}
