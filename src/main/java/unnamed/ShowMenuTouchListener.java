package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.HtmlModeActivity;

final class ShowMenuTouchListener
  implements View.OnTouchListener
{
  private HtmlModeInitRunnable parent;

  ShowMenuTouchListener(HtmlModeInitRunnable paramHtmlModeInitRunnable)
  {
    this.parent = paramHtmlModeInitRunnable;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if ((this.parent.host.activity.webModeInfo.showToolBar) && (HtmlModeActivity.getToolbar(this.parent.host.activity).getVisibility() == 0))
    {
      HtmlModeActivity.getToolbar(this.parent.host.activity).setVisibility(8);
      HtmlModeActivity.getCloseButton(this.parent.host.activity).setVisibility(0);
      HtmlModeActivity.getMenuButton(this.parent.host.activity).setVisibility(0);
    }
    switch (paramMotionEvent.getAction())
    {
    default:
      return false;
    case 0:
    case 1:
    }
    if (!paramView.hasFocus())
      paramView.requestFocus();
    return false;
  }
}
