package unnamed;

import android.view.View;
import cn.ralrotra.client2608000.view.WeShopMyOrderView;

/**
 * Hides the loading footer and shows the text of the exception that stopped the order fetch.
 */
final class OrderErrorRunnable implements Runnable {
    private OrderLoadRunnable loader;
    private Exception error;
    
    OrderErrorRunnable(final OrderLoadRunnable loader, final Exception error) {
        this.loader = loader;
        this.error = error;
    }
    
    public final void run() {
        WeShopMyOrderView.getLoadingView(this.loader.view).setVisibility(View.GONE);
        WeShopMyOrderView.showMessage(this.loader.view, WeShopMyOrderView.getActivity(this.loader.view), this.error.getMessage());
    }
}
