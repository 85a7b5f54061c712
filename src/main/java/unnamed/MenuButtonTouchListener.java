/*
 * Lets the floating menu button of HtmlModeActivity be dragged up and down with the close button
 * following it, and turns a plain tap into showing the toolbar again. All touch state lives in the
 * activity and is reached through HtmlModeActivity's static accessors via parent.host.activity.
 * Down records the raw Y and clears the drag flag. Move shifts both buttons and sets the flag. Up
 * reads the flag to tell a tap from a drag. onTouch always returns false, so the view's own touch
 * handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.HtmlModeActivity;

final class MenuButtonTouchListener
  implements View.OnTouchListener
{
  private HtmlModeInitRunnable parent;

  MenuButtonTouchListener(HtmlModeInitRunnable parent)
  {
    this.parent = parent;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    // Raw Y is relative to the screen, so it stays comparable while the button itself moves.
    case MotionEvent.ACTION_DOWN:
      HtmlModeActivity.setLastTouchY(this.parent.host.activity, (int)event.getRawY());
      HtmlModeActivity.setDragged(this.parent.host.activity, false);
      HtmlModeActivity.setTouchDown(this.parent.host.activity, true);
      break;
    case MotionEvent.ACTION_UP:
      // A release without a drag brings back the toolbar in place of the floating buttons
      if ((!HtmlModeActivity.isDragged(this.parent.host.activity)) && (HtmlModeActivity.getToolbar(this.parent.host.activity).getVisibility() != View.VISIBLE))
      {
        HtmlModeActivity.getToolbar(this.parent.host.activity).setVisibility(View.VISIBLE);
        HtmlModeActivity.getCloseButton(this.parent.host.activity).setVisibility(View.GONE);
        HtmlModeActivity.getMenuButton(this.parent.host.activity).setVisibility(View.GONE);
      }
      HtmlModeActivity.setTouchDown(this.parent.host.activity, false);
      break;
    case MotionEvent.ACTION_MOVE:
      // Change in finger Y since the last applied move: a last Y of 400 and a raw Y of 412 give
      // 12, moving top and bottom down by 12.
      int deltaY = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(this.parent.host.activity);
      int closeLeft = HtmlModeActivity.getCloseButton(this.parent.host.activity).getLeft();
      int left = view.getLeft();
      int top = view.getTop() + deltaY;
      int closeRight = HtmlModeActivity.getCloseButton(this.parent.host.activity).getRight();
      int right = view.getRight();
      int bottom = deltaY + view.getBottom();
      // Move this button and the close button together, kept inside the content area
      if ((HtmlModeActivity.isTouchDown(this.parent.host.activity)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
      {
        // Pinned at the top edge with the button's height kept: a top of -8 with height 60 becomes
        // 0 to 60.
        if (top < 0)
        {
          bottom = view.getHeight();
          top = 0;
        }
        // Likewise pinned at the bottom of the content area, with top set one button height above
        // it.
        if (bottom > HtmlModeActivity.getContentHeight(this.parent.host.activity))
        {
          bottom = HtmlModeActivity.getContentHeight(this.parent.host.activity);
          top = bottom - view.getHeight();
        }
        view.layout(left, top, right, bottom);
        // The close button keeps its own left and right but takes the clamped top and bottom, so
        // both buttons stay on one row.
        HtmlModeActivity.getCloseButton(this.parent.host.activity).layout(closeLeft, top, closeRight, bottom);
        // The last Y is only updated after an applied move, so shifts of 5 pixels or less add up
        // until they pass the threshold; only then does the gesture count as a drag.
        HtmlModeActivity.setLastTouchY(this.parent.host.activity, (int)event.getRawY());
        HtmlModeActivity.setDragged(this.parent.host.activity, true);
      }
      break;
    default:
      break;
    }
    return false;
  }
}
