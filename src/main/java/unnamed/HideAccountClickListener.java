package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.OptionListActivity;
import cn.ralrotra.client2608000.view.UserInfoView;

public final class HideAccountClickListener implements View.OnClickListener {
	private UserInfoView view;

	public HideAccountClickListener(UserInfoView userinfoview) {
		view = userinfoview;
	}

	public final void onClick(View paramView) {
		Intent localIntent = new Intent(
				UserInfoView.getActivity(view), OptionListActivity.class);
		localIntent.putExtra("isExtends", true);
		localIntent.putExtra("isFromUserInfo", true);
		// User id "1" sends HideAccount true and "0" sends false. Any other id leaves the extra
		// unset.
		if (UserInfoView.getUserId(view).equals("1"))
			localIntent.putExtra("HideAccount", true);
		else if (UserInfoView.getUserId(view).equals("0"))
			localIntent.putExtra("HideAccount", false);
		// 60234 is the request code ActivityResultListener acts on.
		UserInfoView
				.getActivity(this.view)
				.startActivityForResult(localIntent, 60234);
	}
}
