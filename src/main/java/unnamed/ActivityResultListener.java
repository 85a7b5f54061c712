package unnamed;

import android.content.Intent;

import cn.ralrotra.client2608000.view.UserInfoView;

public final class ActivityResultListener implements ActivityResultCallback {
	private UserInfoView view;

	public ActivityResultListener(UserInfoView t) {
		this.view = t;
	}

	/**
	 * Both checks run. A 10099 result with isFromUserInfo set finishes the activity, and a 232
	 * offset still triggers a reload.
	 */
	public final void handleResult(int paramInt1, int paramInt2,
			Intent paramIntent) {
		if ((paramInt1 == 60234) && (paramInt2 == 10099) && (paramIntent != null)
				&& (paramIntent.getBooleanExtra("isFromUserInfo", false)))
			UserInfoView.getActivity(view).finish();
		if ((paramInt1 == 60234) && (UserInfoView.getScrollOffset(this.view) == 232))
			UserInfoView.loadData(view);
	}
}
