/*
 * Sends the user's argue message for an order from a background thread. On success it sets result
 * 60235 and closes the activity; otherwise it reports the server's code or the exception message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2608000.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable {
	private ArgueSubmitListener listener;

	ArgueSubmitTask(ArgueSubmitListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			WeShopArgueActivity context = this.listener.activity;
			String query = WeShopArgueActivity.getOrderInfo(this.listener.activity).actionParam;
			String text = WeShopArgueActivity.getMessageInput(this.listener.activity).getText().toString();
			// The order's actionParam is used as the query string as it stands. The message is
			// form-encoded with the one-argument URLEncoder.encode, so "a b" becomes "a+b", and
			// the common parameters come last.
			String url = ApiUrlBuilder.resolveBaseUrl(context, "") + "/weshop/order/WsOrderArgue."
					+ ApiUrlBuilder.format + "?" + query + "&" + "msg" + "=" + URLEncoder.encode(text)
					+ ApiUrlBuilder.buildParams(context);
			final ResponseStatus status = new ResponseStatus(
					HttpClient.request(context, url, 0, true, false).getJSONObject("StatusInfo"));
			WeShopArgueActivity.getProgressDialog(this.listener.activity).dismiss();
			// A refusal shows the server's message, on the UI thread.
			if (!status.success)
				this.listener.activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(listener.activity, status.returnCode, Toast.LENGTH_SHORT).show();
					}
				});
			else {
				// Gives the calling activity result code 60235 before the activity closes.
				this.listener.activity.setResult(60235);
				this.listener.activity.finish();
			}
		} catch (Exception ex) {
			// A failed request or reply closes the dialog and shows the error.
			ex.printStackTrace();
			WeShopArgueActivity.getProgressDialog(this.listener.activity).dismiss();
			ActionDispatcher.postDeferredMessage(this.listener.activity, ex.getMessage(), null);
		}
	}
}
