/*
 * Reads the order response that WeShopMyOrderView holds, through its static accessors via the
 * OrderLoadRunnable's view, and passes its return code to showMessage.
 */
package unnamed;

import android.view.View;
import cn.ralrotra.client2608000.view.WeShopMyOrderView;

/**
 * Posted when the order response reports no success; hides the loading footer and shows the
 * server's status message.
 */
final class OrderStatusRunnable implements Runnable {
    private OrderLoadRunnable loader;
    
    OrderStatusRunnable(final OrderLoadRunnable loader) {
        this.loader = loader;
    }
    
    public final void run() {
        // Hidden before the message, so the list no longer shows a load in progress.
        WeShopMyOrderView.getLoadingView(this.loader.view).setVisibility(View.GONE);
        WeShopMyOrderView.showMessage(this.loader.view, WeShopMyOrderView.getActivity(this.loader.view), WeShopMyOrderView.getOrderResponse(this.loader.view).statusInfo.returnCode);
    }
}
