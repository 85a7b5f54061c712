/*
 * Shows the server's reply to a password change as a long toast, posted through the activity's
 * handler.
 */
package unnamed;

import android.widget.Toast;

final class ToastMessageRunnable
  implements Runnable
{
  private ChangePasswordTask parent;
  private String message;

  ToastMessageRunnable(ChangePasswordTask parent, String message)
  {
    this.parent = parent;
    this.message = message;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.parent.parent.parent.activity, this.message, Toast.LENGTH_LONG).show();
  }
}
