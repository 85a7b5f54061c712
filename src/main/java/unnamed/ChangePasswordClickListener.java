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

  ChangePasswordClickListener(PasswordChangeView paramPasswordChangeView, ChangePasswordActivity paramChangePasswordActivity, EditText paramEditText1, EditText paramEditText2)
  {
    this.parent = paramPasswordChangeView;
    this.oldField = paramEditText1;
    this.newField = paramEditText2;
  }

  @Override
  public final void onClick(View paramView)
  {
    new Thread(new ChangePasswordTask(this)).start();
  }
}
