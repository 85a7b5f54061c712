/*
 * Reloads the orders from page 1 on a new thread when an activity result arrives with code 60235;
 * other codes do nothing.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2608000.view.WeShopMyOrderView;

public final class OrderActivityResultListener implements ActivityResultCallback {
    private WeShopMyOrderView view;
    
    public OrderActivityResultListener(final WeShopMyOrderView view) {
        this.view = view;
    }
    
    @Override
    public final void handleResult(final int requestCode, final int resultCode, final Intent intent) {
        if (resultCode == 60235) {
            // The list is emptied and the adapter notified first so the old rows disappear at
            // once; with the page back at 1, OrderListRefresher builds a new adapter for the
            // loaded page.
            WeShopMyOrderView.getOrderList(this.view).clear();
            WeShopMyOrderView.getAdapter(this.view).notifyDataSetChanged();
            WeShopMyOrderView.setPageIndex(this.view, 1);
            new Thread(WeShopMyOrderView.getLoadRunnable(this.view)).start();
        }
    }
}
