/*
 * Passes the exception's message, which may be null, to the order detail page's showMessage with
 * the page's activity. The page is reached through the OrderDetailLoader.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopOrderDetailPage;

/**
 * Shows the text of the exception that stopped the order detail fetch.
 */
final class OrderDetailErrorNotifier implements Runnable {
	private OrderDetailLoader loader;
	private Exception error;

	OrderDetailErrorNotifier(OrderDetailLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	public final void run() {
		WeShopOrderDetailPage.showMessage(this.loader.page, WeShopOrderDetailPage.getActivity(this.loader.page), this.error.getMessage());
	}
}
