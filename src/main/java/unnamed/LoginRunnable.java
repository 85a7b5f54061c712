/*
 * Logs in on a background thread with the phone and code typed into the login view, and hands the
 * parsed LoginInfo to the view's handler. On success it first stores isWeshopUser in
 * MyApplication, then posts LoginSuccessRunnable. Any other status posts LoginFailureRunnable.
 */
package unnamed;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.MyApplication;
import cn.ralrotra.client2608000.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {
    final LoginClickListener2 parent;

    LoginRunnable(LoginClickListener2 parent) {
        this.parent = parent;
    }

    public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getActivity(this.parent.view);
            String phone = WeShopLoginView.getPhoneInput(parent.view).getText().toString();
            String code = WeShopLoginView.getCodeInput(parent.view).getText().toString();
            // Joins the resolved base URL, the login path with ApiUrlBuilder.format as its
            // extension, the URL-encoded phone and code, and the common parameters from
            // buildParams.
            String url = ApiUrlBuilder.resolveBaseUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + ApiUrlBuilder.format + "?phone=" + URLEncoder.encode(phone) + "&code=" + URLEncoder.encode(code) + ApiUrlBuilder.buildParams(activity);
            LoginInfo loginInfo = new LoginInfo(HttpClient.request(activity, url, 0, true, false));
            if (loginInfo.statusInfo.success) {
                // The flag is stored before the success runnable is posted, so it is already set
                // when that runnable runs.
                MyApplication.isWeshopUser = loginInfo.isWeshopUser;
                WeShopLoginView.getHandler(this.parent.view).post(new LoginSuccessRunnable(this, loginInfo));
                return;
            }
            WeShopLoginView.getHandler(this.parent.view).post(new LoginFailureRunnable(this, loginInfo));
        } catch (Exception exception) {
            // Network or parsing errors are printed and shown, and neither result runnable runs.
            exception.printStackTrace();
            ActionDispatcher.postDeferredMessage(WeShopLoginView.getActivity(this.parent.view), exception.getMessage(), null);
        }
    }
}
