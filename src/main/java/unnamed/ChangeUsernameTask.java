/*
 * Sends a user name change to the passport service together with the typed password, then shows
 * the server's return code as a toast through the activity's handler. On success it stores the
 * returned login string in ApiUrlBuilder.loginStr and in the "login" preferences, along with the
 * new user name, and closes the activity. Any exception is shown through ShowErrorRunnable
 * instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2608000.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameTask implements Runnable {
    final ChangeUsernameClickListener form;

    ChangeUsernameTask(ChangeUsernameClickListener form) {
        this.form = form;
    }

    @Override
    public void run() {
        try {
            String oldPassword = this.form.passwordInput.getText().toString();
            String newUsername = this.form.usernameInput.getText().toString();
            final ChangeUsernameActivity activity = form.parent.activity;
            String url;
            // Both inputs are URL-encoded so characters such as & or spaces cannot break the query
            // string.
            url = ApiUrlBuilder.resolveBaseUrl(activity, "") + "/passport/UserNameEdit." + ApiUrlBuilder.format
                + "?PassWord=" + URLEncoder.encode(oldPassword)
                + "&NewUserName=" + URLEncoder.encode(newUsername)
                + ApiUrlBuilder.buildParams(activity);

            LoginResponse result = new LoginResponse(HttpClient.request(activity, url, 0, false, true));
            final String resultMessage = result.status.returnCode;
            // The return code is shown for failures as well as successes, because it is posted
            // before the success check.
            ChangeUsernameActivity.getHandler(form.parent.activity).post(new ShowMessageRunnable(this, resultMessage));

            if(result.status.success) {
                // Store the new login string and user name
                ApiUrlBuilder.loginStr = result.loginStr;
                SharedPreferences accountPrefs = form.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefEditor = accountPrefs.edit();
                prefEditor.putString("loginstr", result.loginStr);
                prefEditor.putString("username", newUsername);
                prefEditor.commit();

                // The screen closes only after commit, so the new values are already written when
                // it goes away.
                form.parent.activity.finish();
            }

        } catch (Exception e)  {
            ChangeUsernameActivity.getHandler(form.parent.activity).post(new ShowErrorRunnable(this, e));
        }
    }
}
