package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.MyApplication;

final class ExitConfirmListener2
  implements DialogInterface.OnClickListener
{
  private BackClickListener2 parent;

  ExitConfirmListener2(BackClickListener2 paramBackClickListener2)
  {
    this.parent = paramBackClickListener2;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.parent.parent.host.activity.setResult(-1);
    MyApplication.instance.exitApp();
    System.exit(0);
  }
}
