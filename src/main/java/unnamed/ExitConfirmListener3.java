package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.MyApplication;

final class ExitConfirmListener3
  implements DialogInterface.OnClickListener
{
  private DragTouchListener parent;

  ExitConfirmListener3(DragTouchListener paramDragTouchListener)
  {
    this.parent = paramDragTouchListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.parent.parent.host.activity.setResult(-1);
    MyApplication.instance.exitApp();
    System.exit(0);
  }
}
