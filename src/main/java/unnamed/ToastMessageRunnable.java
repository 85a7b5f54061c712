package unnamed;

import android.widget.Toast;

final class ToastMessageRunnable
  implements Runnable
{
  private ChangePasswordTask parent;
  private String message;

  ToastMessageRunnable(ChangePasswordTask paramChangePasswordTask, String paramString)
  {
    this.parent = paramChangePasswordTask;
    this.message = paramString;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.parent.parent.parent.activity, this.message, 1).show();
  }
}
