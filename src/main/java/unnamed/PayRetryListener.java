/*
 * Retry button for PayTask's failure dialog; it passes the task's activity to PayUtil.retryPay.
 */
package unnamed;

import android.content.DialogInterface;

final class PayRetryListener implements android.content.DialogInterface.OnClickListener {
	private PayTask task;

	PayRetryListener(PayTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PayUtil.retryPay(this.task.activity);
	}
}
