/*
 * Shows the message of an exception from the password change as a long toast, posted through the
 * activity's handler.
 */
package unnamed;

import android.widget.Toast;

final class ToastErrorRunnable
  implements Runnable
{
  private ChangePasswordTask parent;
  private Exception error;

  ToastErrorRunnable(ChangePasswordTask parent, Exception error)
  {
    this.parent = parent;
    this.error = error;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.parent.parent.parent.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
  }
}
