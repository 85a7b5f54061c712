/*
 * Drives the pull-down gesture on the user info view. While dragging down it moves the cover image
 * with the pull and shows the progress bar past -150. On release it reloads data if the pull went
 * past -150 and starts CoverSlideBackTask to return the cover.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2608000.view.UserInfoView;

public final class PullTouchListener
  implements View.OnTouchListener
{
  private UserInfoView view;

  public PullTouchListener(UserInfoView userinfoview)
  {
	  view = userinfoview;
  }

  /**
   * Releasing after a pull past deltaY -150 reloads data.
   */
  public final boolean onTouch(View v, MotionEvent event)
  {
    if ((event.getAction() == MotionEvent.ACTION_UP) && (UserInfoView.getScrollView(view).deltaY < -150))
      UserInfoView.loadData(view);
    LinearLayout.LayoutParams coverParams = (LinearLayout.LayoutParams)UserInfoView.getCoverView(view).getLayoutParams();
    if ((UserInfoView.getScrollView(view).deltaY < 0) && (event.getAction() == MotionEvent.ACTION_MOVE))
    {
      if (UserInfoView.getScrollView(view).deltaY < -150)
        UserInfoView.getProgressBar(view).setVisibility(View.VISIBLE);
      // The top margin tracks half the pull, e.g. 150 dip as 300 px with deltaY -100 gives -(300 -
      // 50) = -250.
      coverParams.setMargins(0, -(BitmapUtil.dipToPx(UserInfoView.getActivity(view), 150.0F) + UserInfoView.getScrollView(view).deltaY / 2), 0, 0);
      UserInfoView.getCoverView(view).setLayoutParams(coverParams);
    }
    else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_OUTSIDE))
    {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)UserInfoView.getCoverView(view).getLayoutParams();
        int offset = Math.abs(layoutParams.topMargin);
        // The slide-back distance is what remains of the 150 dip offset, e.g. margin -250 leaves
        // 50, passed along with -10.
        int remaining = BitmapUtil.dipToPx(UserInfoView.getActivity(view), 150.0F) - offset;
        new CoverSlideBackTask(view).execute(new Integer[] { Integer.valueOf(remaining), Integer.valueOf(-10) });

    }
    // Returning false lets the touched view keep handling the event.
    return false;
  }
}
