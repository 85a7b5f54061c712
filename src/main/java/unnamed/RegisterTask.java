/*
 * Registers a new account on a background thread by requesting the UserReg endpoint. On success it
 * saves the returned login through saveLogin, sets main.registered and calls main.onAccountReady.
 * Whatever happens, doInBackground then counts main's latch down. onPostExecute later shows any
 * refusal code or exception message in an error alert.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.main;

/**
 * Registers an automatic account at start-up. Either way it releases main's latch, so start-up
 * never hangs on it; a refusal or an error shows its message.
 */
public final class RegisterTask extends AsyncTask {
	private main activity;
	/**
	 * Set on the background thread and read in onPostExecute; null means success or an exception
	 * without a message, and then no alert appears.
	 */
	private String message;

	RegisterTask(main activity) {
		this.activity = activity;
	}

	/**
	 * Keeps a new login in the "login" preferences and for the following requests.
	 */
	public static void saveLogin(Context context, LoginResult result) {
		// The static loginStr is set before the preferences are written, so requests made
		// afterwards carry the new login at once.
		ApiUrlBuilder.loginStr = result.loginStr;
		SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		editor.putString("loginstr", result.loginStr);
		editor.putString("username", result.userName);
		editor.putString("password", result.passWord);
		editor.commit();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			String url = ApiUrlBuilder.resolveBaseUrl(activity, "") + "/passport/UserReg." + ApiUrlBuilder.format + "?"
					+ ApiUrlBuilder.buildParams(activity);
			LoginResult result = new LoginResult(HttpClient.request(activity, url, 0, false, true));
			if (result.statusInfo.success) {
				saveLogin(activity, result);
				main.registered = true;
				main.onAccountReady(activity);
			} else
				message = result.statusInfo.returnCode;
		} catch (Exception e) {
			message = e.getMessage();
		}
		main.getLatch().countDown();
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		if (message != null)
			ApiClient.showAlert(activity, activity.getString(R.string.title_3), message, R.drawable.error);
	}
}
