/*
 * Makes a button in HtmlModeActivity draggable up and down as well as tappable. The touch events
 * share state kept on the activity. ACTION_DOWN records the raw Y, sets touch-down and clears the
 * dragged flag. ACTION_MOVE moves this button and the menu button together once the finger has
 * travelled more than 5 px. ACTION_UP without a drag goes back in the web view, or asks whether to
 * exit.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.HtmlModeActivity;

final class CloseButtonTouchListener
  implements View.OnTouchListener
{
  final HtmlModeInitRunnable parent;

  CloseButtonTouchListener(HtmlModeInitRunnable parent)
  {
    this.parent = parent;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      HtmlModeActivity.setLastTouchY(this.parent.host.activity, (int)event.getRawY());
      HtmlModeActivity.setTouchDown(this.parent.host.activity, true);
      HtmlModeActivity.setDragged(this.parent.host.activity, false);
      break;
    case MotionEvent.ACTION_UP:
      // A release without a drag acts as a back press
      if (!HtmlModeActivity.isDragged(this.parent.host.activity))
      {
        // With history, the web view goes back and the touch is consumed; otherwise the exit
        // dialog's OK runs ExitConfirmListener3 and Cancel uses NoOpClickListener.
        if (this.parent.host.activity.webView.canGoBack())
        {
          this.parent.host.activity.webView.goBack();
          return true;
        }
        new AlertDialog.Builder(this.parent.host.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.tip).setMessage(R.string.exit_confirm).setPositiveButton(R.string.dialog_ok, new ExitConfirmListener3(this)).setNegativeButton(R.string.dialog_cancel, new NoOpClickListener()).show();
        return false;
      }
      HtmlModeActivity.setTouchDown(this.parent.host.activity, false);
      break;
    case MotionEvent.ACTION_MOVE:
      // lastTouchY advances only when the button moves, so small steps add up: moves of 3 px then
      // 3 px give deltas 3 (ignored) and 6 (moved).
      int deltaY = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(this.parent.host.activity);
      int left = view.getLeft();
      int menuLeft = HtmlModeActivity.getMenuButton(this.parent.host.activity).getLeft();
      int top = view.getTop() + deltaY;
      int right = view.getRight();
      int menuRight = HtmlModeActivity.getMenuButton(this.parent.host.activity).getRight();
      int bottom = deltaY + view.getBottom();
      // Move this button and the menu button together, kept inside the content area
      if ((HtmlModeActivity.isTouchDown(this.parent.host.activity)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
      {
        // Clamping keeps the height. With a 40 px button, top -10 becomes 0 to 40; with content
        // height 800, bottom 820 becomes 760 to 800.
        if (top < 0)
        {
          bottom = view.getHeight();
          top = 0;
        }
        if (bottom > HtmlModeActivity.getContentHeight(this.parent.host.activity))
        {
          bottom = HtmlModeActivity.getContentHeight(this.parent.host.activity);
          top = bottom - view.getHeight();
        }
        view.layout(left, top, right, bottom);
        HtmlModeActivity.getMenuButton(this.parent.host.activity).layout(menuLeft, top, menuRight, bottom);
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
