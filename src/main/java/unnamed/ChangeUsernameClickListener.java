package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2608000.ChangeUsernameActivity;

final class ChangeUsernameClickListener
  implements View.OnClickListener
{
  final ChangeUsernameView parent;
  final EditText firstInput;
  final EditText secondInput;

  ChangeUsernameClickListener(ChangeUsernameView paramChangeUsernameView, ChangeUsernameActivity paramChangeUsernameActivity, EditText paramEditText1, EditText paramEditText2)
  {
    this.parent = paramChangeUsernameView;
    this.firstInput = paramEditText1;
    this.secondInput = paramEditText2;
  }

  @Override
  public final void onClick(View paramView)
  {
    new Thread(new ChangeUsernameTask(this)).start();
  }
}
