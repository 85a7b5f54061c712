/*
 * Fetches one page of orders on the thread that runs it, passing the view's action parameter, 20
 * and the current page index. The loading flag is set before the request. A successful status
 * hands off through postRefresh, while a failed status or an exception clears the flag here and
 * posts a status or error runnable.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopMyOrderView;

public final class OrderLoadRunnable implements Runnable {
    final WeShopMyOrderView view;
    
    public OrderLoadRunnable(final WeShopMyOrderView view) {
        this.view = view;
    }
    
    public final void run() {
        WeShopMyOrderView.setLoading(this.view, true);
        try {
            // The response is stored on the view first, so the runnables that follow read it from
            // there.
            WeShopMyOrderView.setOrderResponse(this.view, ApiClient.fetchOrders(WeShopMyOrderView.getActivity(this.view), WeShopMyOrderView.getActivity(this.view).actionItem.actionParam, 20, WeShopMyOrderView.getPageIndex(this.view)));
            if (!WeShopMyOrderView.getOrderResponse(this.view).statusInfo.success) {
                // As on the exception path, the flag is cleared here, since the refresher never runs.
                WeShopMyOrderView.setLoading(this.view, false);
                WeShopMyOrderView.getHandler(this.view).post(new OrderStatusRunnable(this));
                return;
            }
            WeShopMyOrderView.postRefresh(this.view);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            WeShopMyOrderView.setLoading(this.view, false);
            WeShopMyOrderView.getHandler(this.view).post(new OrderErrorRunnable(this, ex));
        }
    }
}
