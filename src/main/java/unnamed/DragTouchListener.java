package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.HtmlModeActivity;

final class DragTouchListener
  implements View.OnTouchListener
{
  final HtmlModeInitRunnable parent;

  DragTouchListener(HtmlModeInitRunnable paramHtmlModeInitRunnable)
  {
    this.parent = paramHtmlModeInitRunnable;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    case 0:
      HtmlModeActivity.setLoadProgress(this.parent.host.activity, (int)paramMotionEvent.getRawY());
      HtmlModeActivity.setLoaded(this.parent.host.activity, true);
      HtmlModeActivity.setLoading(this.parent.host.activity, false);
      break;
    case 1:
      // A release without a drag acts as a back press
      if (!HtmlModeActivity.isLoading(this.parent.host.activity))
      {
        if (this.parent.host.activity.webView.canGoBack())
        {
          this.parent.host.activity.webView.goBack();
          return true;
        }
        new AlertDialog.Builder(this.parent.host.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.tip).setMessage(R.string.exit_confirm).setPositiveButton(R.string.dialog_ok, new ExitConfirmListener3(this)).setNegativeButton(R.string.dialog_cancel, new NoOpClickListener()).show();
        return false;
      }
      HtmlModeActivity.setLoaded(this.parent.host.activity, false);
      break;
    case 2:
      int i = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getLoadProgress(this.parent.host.activity);
      int j = paramView.getLeft();
      int k = HtmlModeActivity.getMenuButton(this.parent.host.activity).getLeft();
      int m = paramView.getTop() + i;
      int n = paramView.getRight();
      int i1 = HtmlModeActivity.getMenuButton(this.parent.host.activity).getRight();
      int i2 = i + paramView.getBottom();
      // Move this button and the menu button together, kept inside the content area
      if ((HtmlModeActivity.isLoaded(this.parent.host.activity)) && ((Math.abs(m - paramView.getTop()) > 5) || (Math.abs(i2 - paramView.getBottom()) > 5)))
      {
        if (m < 0)
        {
          i2 = paramView.getHeight() + 0;
          m = 0;
        }
        if (i2 > HtmlModeActivity.getContentHeight(this.parent.host.activity))
        {
          i2 = HtmlModeActivity.getContentHeight(this.parent.host.activity);
          m = i2 - paramView.getHeight();
        }
        paramView.layout(j, m, n, i2);
        HtmlModeActivity.getMenuButton(this.parent.host.activity).layout(k, m, i1, i2);
        HtmlModeActivity.setLoadProgress(this.parent.host.activity, (int)paramMotionEvent.getRawY());
        HtmlModeActivity.setLoading(this.parent.host.activity, true);
      }
      break;
    default:
      break;
    }
    return false;
  }
}
