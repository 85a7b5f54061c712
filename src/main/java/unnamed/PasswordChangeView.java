/*
 * Builds the change-password screen by inflating its layout into this view. It then wires the
 * submit button to a listener holding the old and new password fields, and sets the activity's
 * title bar text.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2608000.ChangePasswordActivity;

public final class PasswordChangeView extends RelativeLayout
{
  final ChangePasswordActivity activity;

  public PasswordChangeView(ChangePasswordActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.change_password, this);
    // These lookups only find the fields after inflate has added the layout, so they must follow
    // it.
    EditText oldPassword = (EditText)findViewById(R.id.change_pwd_old);
    EditText newPassword = (EditText)findViewById(R.id.change_pwd_new);
    ((TextView)findViewById(R.id.change_pwd_submit)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldPassword, newPassword));
    activity.setTitleBar(getResources().getString(R.string.friends_account_change_password), null);
  }
}
