package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.HtmlModeActivity;

final class DragTouchListener2
  implements View.OnTouchListener
{
  private HtmlModeInitRunnable parent;

  DragTouchListener2(HtmlModeInitRunnable paramHtmlModeInitRunnable)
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
      HtmlModeActivity.setLoading(this.parent.host.activity, false);
      HtmlModeActivity.setLoaded(this.parent.host.activity, true);
      break;
    case 1:
      // A release without a drag brings back the toolbar in place of the floating buttons
      if ((!HtmlModeActivity.isLoading(this.parent.host.activity)) && (HtmlModeActivity.getToolbar(this.parent.host.activity).getVisibility() != 0))
      {
        HtmlModeActivity.getToolbar(this.parent.host.activity).setVisibility(0);
        HtmlModeActivity.getCloseButton(this.parent.host.activity).setVisibility(8);
        HtmlModeActivity.getMenuButton(this.parent.host.activity).setVisibility(8);
      }
      HtmlModeActivity.setLoaded(this.parent.host.activity, false);
      break;
    case 2:
      int i = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getLoadProgress(this.parent.host.activity);
      int j = HtmlModeActivity.getCloseButton(this.parent.host.activity).getLeft();
      int k = paramView.getLeft();
      int m = paramView.getTop() + i;
      int n = HtmlModeActivity.getCloseButton(this.parent.host.activity).getRight();
      int i1 = paramView.getRight();
      int i2 = i + paramView.getBottom();
      // Move this button and the close button together, kept inside the content area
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
        paramView.layout(k, m, i1, i2);
        HtmlModeActivity.getCloseButton(this.parent.host.activity).layout(j, m, n, i2);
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
