/*
 * Applies a fetched page of orders to the order view. It hides the loading footer, appends the
 * response's orders to the view's order list, then refreshes or creates the adapter. At the end it
 * clears the loading flag.
 */
package unnamed;

import android.view.View;
import cn.ralrotra.client2608000.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListRefresher implements Runnable {
    private WeShopMyOrderView view;
    
    public OrderListRefresher(final WeShopMyOrderView view) {
        this.view = view;
    }
    
    public final void run() {
        WeShopMyOrderView.getLoadingView(this.view).setVisibility(View.GONE);
        // An empty page changes neither list nor adapter, but the flag is still cleared.
        if (WeShopMyOrderView.getOrderResponse(this.view).tidOrderItems.size() > 0) {
            for (final OrderInfo orderInfo : (ArrayList<OrderInfo>) WeShopMyOrderView.getOrderResponse(this.view).tidOrderItems) {
                WeShopMyOrderView.getOrderList(this.view).add(orderInfo);
            }
            if (WeShopMyOrderView.getPageIndex(this.view) > 1) {
                // Later pages point the adapter back at the order list before notifying; page 1
                // gets a new adapter set on the list view.
                WeShopMyOrderView.getAdapter(this.view).items = WeShopMyOrderView.getOrderList(this.view);
                WeShopMyOrderView.getAdapter(this.view).notifyDataSetChanged();
            }
            else {
                WeShopMyOrderView.setAdapter(this.view, new OrderListAdapter(this.view, WeShopMyOrderView.getActivity(this.view), WeShopMyOrderView.getPageCache(this.view), WeShopMyOrderView.getOrderList(this.view)));
                WeShopMyOrderView.getListView(this.view).setAdapter(WeShopMyOrderView.getAdapter(this.view));
            }
        }
        WeShopMyOrderView.setLoading(this.view, false);
    }
}
