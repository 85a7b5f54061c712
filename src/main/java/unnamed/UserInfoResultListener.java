/*
 * Reacts to results of request code 60234 for a user info view: it can finish the activity and can
 * reload the view's data.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2608000.view.UserInfoView;

public final class UserInfoResultListener implements ActivityResultCallback {
	private UserInfoView view;

	public UserInfoResultListener(UserInfoView view) {
		this.view = view;
	}

	/**
	 * Both checks run. A 10099 result with isFromUserInfo set finishes the activity, and a 232
	 * offset still triggers a reload.
	 */
	public final void handleResult(int requestCode, int resultCode,
			Intent data) {
		if ((requestCode == 60234) && (resultCode == 10099) && (data != null)
				&& (data.getBooleanExtra("isFromUserInfo", false)))
			UserInfoView.getActivity(view).finish();
		// Checked after the finish call, so a reload can still start on a finishing activity.
		if ((requestCode == 60234) && (UserInfoView.getLastActionType(this.view) == 232))
			UserInfoView.loadData(view);
	}
}
