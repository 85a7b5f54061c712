/*
 * Asks the server, from a background thread, to send a login code to the typed phone number, and
 * reads only the StatusInfo object of the reply. A failed status goes to SendCodeResultRunnable on
 * the view's handler.
 */
package unnamed;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendCodeRunnable implements Runnable {
    final SendCodeClickListener parent;

    SendCodeRunnable(SendCodeClickListener parent) {
        this.parent = parent;
    }

    public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getActivity(this.parent.view);
            String phone = WeShopLoginView.getPhoneInput(parent.view).getText().toString();
            // Built like the login URL, but with the send-code path and only the phone parameter.
            String url = ApiUrlBuilder.resolveBaseUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + ApiUrlBuilder.format + "?phone=" + URLEncoder.encode(phone) + ApiUrlBuilder.buildParams(activity);
            ResponseStatus status = new ResponseStatus(HttpClient.request(activity, url, 0, true, false).getJSONObject("StatusInfo"));
            // A successful status posts nothing.
            if (!status.success) {
                WeShopLoginView.getHandler(this.parent.view).post(new SendCodeResultRunnable(this, status));
            }
        } catch (Exception exception) {
            // Errors are printed and shown.
            exception.printStackTrace();
            ActionDispatcher.postDeferredMessage(WeShopLoginView.getActivity(this.parent.view), exception.getMessage(), null);
        }
    }
}
