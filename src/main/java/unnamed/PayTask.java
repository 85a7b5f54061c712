/*
 * Fetches payment details for an order in the background, then starts the chosen payment flow on
 * the UI thread. doInBackground calls pay, which stores the parsed OrderResponse on the activity
 * and returns its success flag. onPostExecute reads orderInfo from that stored response. payType 1
 * hands it to PayVerifier with the activity's pay handler. payType 2 hands it to PayUtil.verifyPay
 * with mode "00" and offers a retry/cancel dialog when that returns nonzero.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2608000.WeShopPayActivity;

public final class PayTask extends AsyncTask {
	/**
	 * Package-visible so PayRetryListener can reach the activity.
	 */
	final WeShopPayActivity activity;
	private long tid;
	private Context context;
	private int payType;
	private String tids;

	@Override
	protected final Object doInBackground(Object[] params) {
		boolean flag = pay().booleanValue();
		return Boolean.valueOf(flag);
	}

	/**
	 * With payType 1, the progress dialog is replaced by a new one only when verify returns true.
	 */
	@Override
	protected final void onPostExecute(Object result) {
		// A failed or throwing request only closes the progress dialog.
		if (((Boolean) result).booleanValue()) {
			try {
				switch (this.payType) {
				case 1:
					PayVerifier verifier = new PayVerifier();
					String verifyString = WeShopPayActivity.getOrderResponse(this.activity).orderInfo;
					if (verifier.verify(verifyString, WeShopPayActivity.getPayHandler(this.activity), 1,
							this.activity)) {
						this.activity.dismissProgress();
						WeShopPayActivity.setProgressDialog(this.activity, ApiClient.showProgressDialog(this.activity,
								null, this.activity.getString(2131165261), false));
					}
					break;
				case 2:
					this.activity.dismissProgress();
					String uppayMode = "00";
					String verifyString2 = WeShopPayActivity.getOrderResponse(this.activity).orderInfo;
					if (PayUtil.verifyPay(this.activity, null, null, verifyString2, uppayMode) != 0) {
						AlertDialog.Builder payDialog = new AlertDialog.Builder(this.activity);
						PayRetryListener payRetryListener = new PayRetryListener(this);
						PayCancelListener payCancelListener = new PayCancelListener(this);
						payDialog.setIcon(2130837655).setTitle(2131165223).setMessage(2131165516)
								.setPositiveButton(2131165439, payRetryListener)
								.setNegativeButton(2131165430, payCancelListener);
						payDialog.create().show();
					}
					break;
				}
			} catch (Exception e) {
				// Any exception in either flow shows a short toast (0 is Toast.LENGTH_SHORT).
				Toast toast = Toast.makeText(this.activity, 2131165413, 0);
				toast.show();
			}
		} else
			this.activity.dismissProgress();

		super.onPostExecute(result);
	}

	/**
	 * context is used to build the URL and send the request; activity receives the stored response
	 * and all UI changes.
	 */
	public PayTask(WeShopPayActivity activity, String tids, long tid, Context context, int payType) {

		this.activity = activity;
		this.tid = tid;
		this.tids = tids;
		this.context = context;
		this.payType = payType;
	}

	/**
	 * TID and TIDs go into the URL unencoded. The parsed response is stored on the activity, and
	 * the handlers read orderInfo and param3 from there.
	 */
	private Boolean pay() {
		boolean success = false;
		try {
			WeShopPayActivity activity = this.activity;
			Context context = this.context;
			int payType = this.payType;
			long tid = this.tid;
			String tids = this.tids;
			// For tid 12, tids "12,13" and payType 2, the query is "?TID=12&TIDs=12,13&PayType=2",
			// followed by whatever buildParams returns.
			String url = ApiUrlBuilder.resolveBaseUrl(context, "") + "/weshop/order/WsOrderPay."
					+ ApiUrlBuilder.format + "?TID=" + tid + "&TIDs=" + tids + "&PayType=" + payType
					+ ApiUrlBuilder.buildParams(context);
			WeShopPayActivity.setOrderResponse(activity,
					new OrderResponse(HttpClient.request(context, url, 0, true, false)));
			// Stays false if anything above throws, for example a failed request or an unparsable
			// reply.
			success = WeShopPayActivity.getOrderResponse(this.activity).statusInfo.success;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return Boolean.valueOf(success);
	}
}
