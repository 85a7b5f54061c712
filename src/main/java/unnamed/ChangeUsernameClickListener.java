/*
 * Starts the username change when submit is tapped. The password and new-name fields are kept so
 * ChangeUsernameTask, run on a fresh thread, can read them without blocking the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2608000.ChangeUsernameActivity;

final class ChangeUsernameClickListener
  implements View.OnClickListener
{
  final ChangeUsernameView parent;
  final EditText passwordInput;
  final EditText usernameInput;

  ChangeUsernameClickListener(ChangeUsernameView parent, ChangeUsernameActivity activity, EditText passwordInput, EditText usernameInput)
  {
    this.parent = parent;
    this.passwordInput = passwordInput;
    this.usernameInput = usernameInput;
  }

  @Override
  public final void onClick(View view)
  {
    new Thread(new ChangeUsernameTask(this)).start();
  }
}
