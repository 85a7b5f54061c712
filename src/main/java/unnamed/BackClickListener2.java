/*
 * Handles a tap on the close button with the same rule as the back button: go back in the web view
 * while it can, otherwise show an exit confirmation whose cancel button does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class BackClickListener2
  implements View.OnClickListener
{
  final HtmlModeInitRunnable parent;

  BackClickListener2(HtmlModeInitRunnable parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.parent.host.activity.webView.canGoBack())
    {
      this.parent.host.activity.webView.goBack();
      return;
    }
    new AlertDialog.Builder(this.parent.host.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.tip).setMessage(R.string.exit_confirm).setPositiveButton(R.string.dialog_ok, new ExitConfirmListener2(this)).setNegativeButton(R.string.dialog_cancel, new NoOpDialogListener()).show();
  }
}
