/*
 * On any touch of the web view, collapses a visible toolbar back to the floating close and menu
 * buttons when the toolbar mode is on. On down or up events it then gives the web view focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.HtmlModeActivity;

final class ShowMenuTouchListener
  implements View.OnTouchListener
{
  private HtmlModeInitRunnable parent;

  ShowMenuTouchListener(HtmlModeInitRunnable parent)
  {
    this.parent = parent;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    if ((this.parent.host.activity.webModeInfo.showToolBar) && (HtmlModeActivity.getToolbar(this.parent.host.activity).getVisibility() == View.VISIBLE))
    {
      HtmlModeActivity.getToolbar(this.parent.host.activity).setVisibility(View.GONE);
      HtmlModeActivity.getCloseButton(this.parent.host.activity).setVisibility(View.VISIBLE);
      HtmlModeActivity.getMenuButton(this.parent.host.activity).setVisibility(View.VISIBLE);
    }
    // Every path returns false, so the web view still receives the touch for scrolling and clicks.
    switch (event.getAction())
    {
    default:
      return false;
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
    }
    if (!view.hasFocus())
      view.requestFocus();
    return false;
  }
}
