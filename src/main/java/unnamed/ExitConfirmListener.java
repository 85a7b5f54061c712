/*
 * On the exit dialog's OK button, sets the activity result to OK and asks the application to exit,
 * then ends the process with System.exit.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2608000.MyApplication;

final class ExitConfirmListener
  implements DialogInterface.OnClickListener
{
  private BackClickListener parent;

  ExitConfirmListener(BackClickListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.parent.parent.host.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.exitApp();
    System.exit(0);
  }
}
