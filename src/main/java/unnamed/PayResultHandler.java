/*
 * Turns a payment result message into UI. For what 1, it reads the status code out of the result
 * text, checks the text with AlipayResult against param3 of the stored order response, and then
 * either opens BaseActivity with buyok true or shows an alert.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.WeShopPayActivity;

public final class PayResultHandler extends Handler {
	private WeShopPayActivity activity;

	public PayResultHandler(WeShopPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			String result = (String) msg.obj;
			switch (msg.what) {
			case 1:
				this.activity.dismissProgress();
				try {
					// For a result such as "resultStatus={9000};memo=…", idx3 points at "{", idx2
					// at the next "}", and substr becomes "{9000}".
					int idx = result.indexOf("resultStatus=");
					int idx3 = idx + "resultStatus=".length();
					int idx2 = result.indexOf("}", idx3);
					String substr = result.substring(idx3, idx2 + 1);
					// A check result of 1 shows a fixed alert and skips the status code entirely.
					if (new AlipayResult(result)
							.check(WeShopPayActivity.getOrderResponse(this.activity).param3) == 1) {
						ApiClient.showAlert(this.activity, this.activity.getString(2131165223),
								this.activity.getResources().getString(2131165411), 17301543);
					} else {
						String tempMemberId;
						// Status 9000 counts as paid. A pay activity started with request code
						// 60235 returns 60235; any other returns 1.
						if (substr.equals("{9000}")) {
							if (WeShopPayActivity.getRequestCode(this.activity) != 60235)
								this.activity.setResult(1);
							else
								this.activity.setResult(60235);
							this.activity.finish();
							Intent intent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
							ActionItem actionItem = new ActionItem();
							actionItem.actionType = 200003;
							intent.putExtra("buyok", true);
							intent.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
							intent.putExtra("ActionItem", actionItem);
							this.activity.startActivityForResult(intent, 60234);
						} else {
							// "{6001}" becomes "alpay_error_6001". If no string resource has that
							// name, getIdentifier returns 0 and getString throws, which the catch
							// below turns into an alert showing the raw result.
							tempMemberId = "alpay_error_" + (substr.substring(1, substr.length() - 1));
							tempMemberId = this.activity.getString(this.activity.getResources().getIdentifier(
									tempMemberId, "string", this.activity.getPackageName()));
							ApiClient.showAlert(this.activity, this.activity.getString(2131165223), tempMemberId,
									2130837713);
						}
					}
					break;
				} catch (Exception e) {
					e.printStackTrace();
					ApiClient.showAlert(this.activity, this.activity.getString(2131165223), result, 2130837713);
				}
				break;
			}
			// Runs for every message; what values other than 1 get no handling here.
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
