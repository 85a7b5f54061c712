package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class BackClickListener2
  implements View.OnClickListener
{
  final HtmlModeInitRunnable parent;

  BackClickListener2(HtmlModeInitRunnable paramHtmlModeInitRunnable)
  {
    this.parent = paramHtmlModeInitRunnable;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (this.parent.host.activity.webView.canGoBack())
    {
      this.parent.host.activity.webView.goBack();
      return;
    }
    new AlertDialog.Builder(this.parent.host.activity).setIcon(2130837655).setTitle(2131165223).setMessage(2131165370).setPositiveButton(2131165220, new ExitConfirmListener2(this)).setNegativeButton(2131165221, new NoOpDialogListener()).show();
  }
}
