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
   * Action 1 is up, 2 move and 4 outside. Releasing after a pull past deltaY -150 reloads data.
   */
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if ((paramMotionEvent.getAction() == 1) && (UserInfoView.getScrollView(view).deltaY < -150))
      UserInfoView.loadData(view);
    LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)UserInfoView.getCoverView(view).getLayoutParams();
    if ((UserInfoView.getScrollView(view).deltaY < 0) && (paramMotionEvent.getAction() == 2))
    {
      if (UserInfoView.getScrollView(view).deltaY < -150)
        UserInfoView.getProgressBar(view).setVisibility(0);
      // The margin is -(150 dp + deltaY/2), e.g. 300 px with deltaY -200 gives -200. The cover
      // moves half the pull.
      localLayoutParams.setMargins(0, -(BitmapUtil.dipToPx(UserInfoView.getActivity(view), 150.0F) + UserInfoView.getScrollView(view).deltaY / 2), 0, 0);
      UserInfoView.getCoverView(view).setLayoutParams(localLayoutParams);
    }
    else if ((paramMotionEvent.getAction() == 1) || (paramMotionEvent.getAction() == 4))
    {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)UserInfoView.getCoverView(view).getLayoutParams();
        int j = Math.abs(layoutParams.topMargin);
        // The distance left to the full offset, e.g. 300 - 200 = 100.
        int i = BitmapUtil.dipToPx(UserInfoView.getActivity(view), 150.0F) - j;
        new ProgressAnimationTask(view).execute(new Integer[] { Integer.valueOf(i), Integer.valueOf(-10) });

    }
    // Returning false lets the scroll view still handle the touch.
    return false;
  }
}
