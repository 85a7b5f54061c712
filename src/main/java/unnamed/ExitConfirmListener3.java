/*
 * Confirms exit from the dialog opened by the close button's touch listener: it sets the result,
 * asks the application to exit, then stops the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2608000.MyApplication;

final class ExitConfirmListener3
  implements DialogInterface.OnClickListener
{
  private CloseButtonTouchListener parent;

  ExitConfirmListener3(CloseButtonTouchListener parent)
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
