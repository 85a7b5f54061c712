/*
 * Builds the change-username screen by inflating its layout into this view. It then wires the
 * submit button to a listener holding the password and new-name fields, and sets the activity's
 * title bar text.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2608000.ChangeUsernameActivity;

public final class ChangeUsernameView extends RelativeLayout
{
  final ChangeUsernameActivity activity;

  public ChangeUsernameView(ChangeUsernameActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.change_username, this);
    // These lookups only find the fields after inflate has added the layout, so they must follow
    // it.
    EditText passwordInput = (EditText)findViewById(R.id.change_name_password);
    EditText usernameInput = (EditText)findViewById(R.id.change_name_new);
    ((TextView)findViewById(R.id.change_name_submit)).setOnClickListener(new ChangeUsernameClickListener(this, activity, passwordInput, usernameInput));
    activity.setTitleBar(getResources().getString(R.string.friends_account_change_username), null);
  }
}
