/*
 * Sends the old and new password to the server on a worker thread and reports the outcome. Results
 * reach the screen only through runnables posted to the activity's handler. On success the saved
 * login password is cleared and the activity closes, and any exception is shown as a toast
 * instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2608000.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask
  implements Runnable
{
  final ChangePasswordClickListener parent;

  ChangePasswordTask(ChangePasswordClickListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void run()
  {
    try
    {
      String oldPassword = this.parent.oldField.getText().toString();
      String newPassword = this.parent.newField.getText().toString();
      ChangePasswordActivity activity = this.parent.parent.activity;
      // Both passwords are URL-encoded so characters such as & or = cannot split the query string;
      // the shared parameters are appended last.
      String url = ApiUrlBuilder.resolveBaseUrl(activity, "") + "/passport/UserPswEdit." + ApiUrlBuilder.format + "?OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + ApiUrlBuilder.buildParams(activity);
      StatusResponse response = new StatusResponse(HttpClient.request(activity, url, 0, false, true));
      // The server's return text is shown whether or not the change succeeded.
      String message = response.statusInfo.returnCode;
      ChangePasswordActivity.getHandler(this.parent.parent.activity).post(new ToastMessageRunnable(this, message));
      if (response.statusInfo.success)
      {
        // The stored password is no longer valid
        SharedPreferences.Editor editor = this.parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("password", "");
        editor.commit();
        this.parent.parent.activity.finish();
      }
    }
    catch (Exception e)
    {
      ChangePasswordActivity.getHandler(this.parent.parent.activity).post(new ToastErrorRunnable(this, e));
    }
  }
}
