package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.UserInfoView;

public final class FilterType6ClickListener implements View.OnClickListener {
	private UserInfoView view;

	public FilterType6ClickListener(UserInfoView userHomePageView) {
		view = userHomePageView;
	}

	/**
	 * Stores 232 as the last action type so a 60234 result reloads the view, then runs action 232
	 * with FilterType=6.
	 */
	public final void onClick(View clickedView) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 232;
		UserInfoView.setLastActionType(this.view, 232);
		actionItem.actionParam = "FilterType=6";
		new ActionTask(UserInfoView.getActivity(view), actionItem, 1,
				null, null, null).execute();
	}
}
