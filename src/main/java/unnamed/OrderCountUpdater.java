/*
 * Writes fetched order counts into the user info view's badges on the thread of the view's
 * handler, where OrderNumberRunnable posts it. It hides the progress bar. Then, for each of the
 * pay, deliver, receive, comment and refund counts, it shows that badge with the number when the
 * count is positive and hides it otherwise.
 */
package unnamed;

import android.view.View;
import cn.ralrotra.client2608000.view.UserInfoView;

final class OrderCountUpdater implements Runnable {
	private OrderCounts result;
	private OrderNumberRunnable outer;

	OrderCountUpdater(OrderNumberRunnable outer, OrderCounts result)
	{
		this.outer = outer;
		this.result = result;
	}

	public final void run()
	{
		UserInfoView.getProgressBar(this.outer.view).setVisibility(View.GONE);
		// A count of 3 shows "3"; zero or negative hides the badge, so no number from an earlier
		// load stays visible.
		if (this.result.payNumber > 0)
		{
			UserInfoView.getPayNumberView(this.outer.view).setVisibility(View.VISIBLE);
			// The count is concatenated with an empty string so setText receives text; setText
			// with a plain int would treat it as a resource id.
			UserInfoView.getPayNumberView(this.outer.view).setText(this.result.payNumber+"");
		}
		else
		{
			UserInfoView.getPayNumberView(this.outer.view).setVisibility(View.GONE);
		}
		if (this.result.deliverNumber > 0)
		{
			UserInfoView.getDeliverNumberView(this.outer.view).setVisibility(View.VISIBLE);
			UserInfoView.getDeliverNumberView(this.outer.view).setText(this.result.deliverNumber+"");
		}
		else
		{
			UserInfoView.getDeliverNumberView(this.outer.view).setVisibility(View.GONE);
		}
		if (this.result.receiveCount > 0)
		{
			UserInfoView.getReceiveNumberView(this.outer.view).setVisibility(View.VISIBLE);
			UserInfoView.getReceiveNumberView(this.outer.view).setText(this.result.receiveCount+"");
		}
		else
		{
			UserInfoView.getReceiveNumberView(this.outer.view).setVisibility(View.GONE);
		}
		if (this.result.commentCount > 0)
		{
			UserInfoView.getCommentNumberView(this.outer.view).setVisibility(View.VISIBLE);
			UserInfoView.getCommentNumberView(this.outer.view).setText(this.result.commentCount+"");
		}
		else
		{
			UserInfoView.getCommentNumberView(this.outer.view).setVisibility(View.GONE);
		}
		if (this.result.refundCount > 0)
		{
			UserInfoView.getRefundNumberView(this.outer.view).setVisibility(View.VISIBLE);
			UserInfoView.getRefundNumberView(this.outer.view).setText(this.result.refundCount+"");
		}
		else
		{
			UserInfoView.getRefundNumberView(this.outer.view).setVisibility(View.GONE);
		}
	}
}
