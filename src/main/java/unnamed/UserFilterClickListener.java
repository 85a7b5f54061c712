package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.UserInfoView;

public final class UserFilterClickListener implements View.OnClickListener {
	private UserInfoView view;
	private int type;

	public UserFilterClickListener(UserInfoView userInfoView, int type)
	{
		this.view = userInfoView;
		this.type = type;
	}
	
	public final void onClick(View clickedView)
	{
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = type;
		// The type is stored before dispatch. Only 232 makes UserInfoResultListener reload when a
		// 60234 result returns.
		UserInfoView.setLastActionType(this.view, type);
		ActionDispatcher.runAction(UserInfoView.getActivity(this.view), actionItem, null);
	}
}
