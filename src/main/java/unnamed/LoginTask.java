package unnamed;

import android.app.Activity;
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
			String u = username;
			String p = password;
			String url = ApiUrlBuilder.resolveBaseUrl(activity, "");
			url += "/passport/UserLogin." + ApiUrlBuilder.format + "?";
			url += "u=" + URLEncoder.encode(u);
			url += "&p=" + URLEncoder.encode(p);
			url += ApiUrlBuilder.buildParams(activity);
			LoginResponse result = new LoginResponse(HttpClient.request(activity, url, 0, false, true));
			if (result.status.success) {
				ApiUrlBuilder.loginStr = result.loginStr;
				SharedPreferences userinfo = owner.owner.activity
						.getSharedPreferences("login", 0);
				SharedPreferences.Editor editor = userinfo.edit();
				editor.putString("loginstr", result.loginStr);
				editor.putString("username", username);
				editor.putString("password", "");
				editor.commit();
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
