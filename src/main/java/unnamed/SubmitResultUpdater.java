/*
 * Posted by OrderSubmitTask when the submit reply reports failure. It shows the reply's returnCode
 * through the cart view, reached through the task, the poster and the click listener.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopOrderCartView;

final class SubmitResultUpdater implements Runnable
{

	SubmitResultUpdater(OrderSubmitTask task, PayInfo payInfo)
	{
		parent = task;
		result = payInfo;
	}

	@Override
	public void run()
	{
		WeShopOrderCartView.showMessage(parent.parent.parent.cartView, WeShopOrderCartView.getActivity(parent.parent.parent.cartView), result.statusInfo.returnCode);
	}

	private OrderSubmitTask parent;
	private PayInfo result;
}
