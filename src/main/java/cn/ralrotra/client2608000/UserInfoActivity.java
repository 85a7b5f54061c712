/*
 * onCreate starts run on a background thread straight away. run requests WsUserPanel, parses the
 * reply as a UserPanel and, on success, posts building the UserInfoView to the main thread. On
 * failure it posts a toast with the return code or the exception message.
 */
package cn.ralrotra.client2608000;

import android.os.Bundle;
import android.widget.Toast;

import cn.ralrotra.client2608000.view.UserInfoView;

import unnamed.ApiUrlBuilder;
import unnamed.HttpClient;
import unnamed.UserPanel;

/**
 * The user panel on its own screen, opened from Manage account: loads UserPanel and shows it in
 * UserInfoView.
 */
public class UserInfoActivity extends BaseActivity implements Runnable {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new Thread(this).start();
	}

	@Override
	public void run() {
		String message;
		try {
			String url = ApiUrlBuilder.resolveBaseUrl(this, "") + "/weshop/user/WsUserPanel." + ApiUrlBuilder.format + "?"
					+ ApiUrlBuilder.buildParams(this);
			UserPanel panel = new UserPanel(HttpClient.request(this, url, 0, true, false));
			// A reply without status info counts as success, so only an explicit failure leads to
			// the toast.
			if (panel.statusInfo == null || panel.statusInfo.success) {
				// Views may only be built and attached on the main thread, so this whole step is
				// posted through handler.
				handler.post(() -> {
					UserInfoView view = new UserInfoView(this);
					contentLayout.removeAllViews();
					contentLayout.addView(view);
					// "1": reached from Manage account, so its options menu leaves the account row out
					view.init(this, panel, "1");
				});
				// Returning here skips the toast below.
				return;
			}
			message = panel.statusInfo.returnCode;
		} catch (Exception e) {
			message = e.getMessage();
		}
		// Effectively final copy for the lambda, since message is set in two places.
		String text = message;
		handler.post(() -> Toast.makeText(this, text, Toast.LENGTH_LONG).show());
	}
}
