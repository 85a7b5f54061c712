package unnamed;

import android.widget.Toast;

final class ErrorToastRunnable
  implements Runnable
{
  private HtmlWebViewClient parent;
  private String message;

  ErrorToastRunnable(HtmlWebViewClient paramHtmlWebViewClient, String paramString)
  {
    this.parent = paramHtmlWebViewClient;
    this.message = paramString;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.parent.parent.host.activity, this.parent.parent.host.activity.getString(R.string.networkError) + ": " + this.message, 1).show();
  }
}
