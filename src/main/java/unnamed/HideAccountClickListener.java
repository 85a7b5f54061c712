/*
 * Opens OptionListActivity for a result from the user info view, setting isExtends and
 * isFromUserInfo and passing a HideAccount flag derived from the user id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.OptionListActivity;
import cn.ralrotra.client2608000.view.UserInfoView;

public final class HideAccountClickListener implements View.OnClickListener {
	private UserInfoView view;

	public HideAccountClickListener(UserInfoView userInfoView) {
		view = userInfoView;
	}

	public final void onClick(View clickedView) {
		Intent intent = new Intent(
				UserInfoView.getActivity(view), OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("isFromUserInfo", true);
		// Id "1" gives true and "0" gives false; any other id leaves the extra out. getUserId must
		// not return null here, since equals is called on it.
		if (UserInfoView.getUserId(view).equals("1"))
			intent.putExtra("HideAccount", true);
		else if (UserInfoView.getUserId(view).equals("0"))
			intent.putExtra("HideAccount", false);
		// 60234 is the request code UserInfoResultListener acts on.
		UserInfoView
				.getActivity(this.view)
				.startActivityForResult(intent, 60234);
	}
}
