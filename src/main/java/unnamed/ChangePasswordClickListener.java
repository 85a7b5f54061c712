/*
 * Starts the password change when submit is tapped. It keeps the two input fields so the task can
 * read them, and runs the request on a new thread so the network call stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2608000.ChangePasswordActivity;

final class ChangePasswordClickListener
  implements View.OnClickListener
{
  final PasswordChangeView parent;
  final EditText oldField;
  final EditText newField;

  ChangePasswordClickListener(PasswordChangeView parent, ChangePasswordActivity activity, EditText oldField, EditText newField)
  {
    this.parent = parent;
    this.oldField = oldField;
    this.newField = newField;
  }

  @Override
  public final void onClick(View view)
  {
    new Thread(new ChangePasswordTask(this)).start();
  }
}
