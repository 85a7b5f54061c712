package unnamed;

import android.widget.Toast;

final class ToastErrorRunnable
  implements Runnable
{
  private ChangePasswordTask parent;
  private Exception error;

  ToastErrorRunnable(ChangePasswordTask paramChangePasswordTask, Exception paramException)
  {
    this.parent = paramChangePasswordTask;
    this.error = paramException;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.parent.parent.parent.activity, this.error.getMessage(), 1).show();
  }
}
