/*
 * Starts an AvatarLoadTask for the user's avatar URL, handing it the view's activity and avatar
 * image view so the loaded bitmap is shown there.
 */
package unnamed;

import cn.ralrotra.client2608000.view.UserInfoView;

public final class AvatarLoadRunnable implements Runnable
{
  private UserInfoView view;

  public AvatarLoadRunnable(UserInfoView view)
  {
    this.view = view;
  }

  public final void run()
  {
	  (new AvatarLoadTask(this.view, UserInfoView.getActivity(this.view), UserInfoView.getAvatarView(this.view))).execute(new String[] { UserInfoView.getUserInfo(this.view).myAvatar });
  }
}
