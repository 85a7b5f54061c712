package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.MyApplication;

final class ExitConfirmListener
  implements DialogInterface.OnClickListener
{
  private BackClickListener parent;

  ExitConfirmListener(BackClickListener paramBackClickListener)
  {
    this.parent = paramBackClickListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.parent.parent.host.activity.setResult(-1);
    MyApplication.instance.exitApp();
    System.exit(0);
  }
}
