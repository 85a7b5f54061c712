/*
 * Confirms exit from the close button's dialog: it sets the result to OK, asks the application to
 * exit, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2608000.MyApplication;

final class ExitConfirmListener2
  implements DialogInterface.OnClickListener
{
  private BackClickListener2 parent;

  ExitConfirmListener2(BackClickListener2 parent)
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
