/*
 * Shows a long toast with the network-error label followed by the WebView's error description; it
 * is posted through the activity's handler.
 */
package unnamed;

import android.widget.Toast;

final class ErrorToastRunnable
  implements Runnable
{
  private HtmlWebViewClient parent;
  private String message;

  ErrorToastRunnable(HtmlWebViewClient client, String message)
  {
    this.parent = client;
    this.message = message;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.parent.parent.host.activity, this.parent.parent.host.activity.getString(R.string.networkError) + ": " + this.message, Toast.LENGTH_LONG).show();
  }
}
