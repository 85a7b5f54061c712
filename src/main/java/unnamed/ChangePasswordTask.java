package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client2608000.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask
  implements Runnable
{
  final ChangePasswordClickListener parent;

  ChangePasswordTask(ChangePasswordClickListener paramChangePasswordClickListener)
  {
    this.parent = paramChangePasswordClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      String str1 = this.parent.oldField.getText().toString();
      String str2 = this.parent.newField.getText().toString();
      ChangePasswordActivity localChangePasswordActivity = this.parent.parent.activity;
      String str3 = ApiUrlBuilder.resolveBaseUrl(localChangePasswordActivity, "") + "/passport/UserPswEdit." + ApiUrlBuilder.format + "?OldPassWord=" + URLEncoder.encode(str1) + "&NewPassWord=" + URLEncoder.encode(str2) + ApiUrlBuilder.buildParams(localChangePasswordActivity);
      StatusResponse localStatusResponse = new StatusResponse(HttpClient.request(localChangePasswordActivity, str3, 0, false, true));
      String str4 = localStatusResponse.statusInfo.returnCode;
      ChangePasswordActivity.getHandler(this.parent.parent.activity).post(new ToastMessageRunnable(this, str4));
      if (localStatusResponse.statusInfo.success)
      {
        // The stored password is no longer valid
        SharedPreferences.Editor localEditor = this.parent.parent.activity.getSharedPreferences("login", 0).edit();
        localEditor.putString("password", "");
        localEditor.commit();
        this.parent.parent.activity.finish();
      }
    }
    catch (Exception localException)
    {
      ChangePasswordActivity.getHandler(this.parent.parent.activity).post(new ToastErrorRunnable(this, localException));
    }
  }
}
