package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Asks the server for a coupon (type 237). Its answer runs as for type 4: usually no action, so
 * its message tells the outcome; any actions it sends run or are offered.
 */
public final class CouponTask {
	private Context context;
	private ActionItem item;

	public CouponTask(Context context, ActionItem item) {
		this.context = context;
		this.item = item;
	}

	public final void execute() {
		LoadingDialog progressDialog = LoadingDialog.show(this.context);
		progressDialog.show();
		new ActionLoadThread(null, (Activity) this.context, this.item, "", null, progressDialog).start();
	}
}
