package unnamed;

import android.view.View;
import cn.ralrotra.client2608000.view.WeShopMyOrderView;

/**
 * Triggers loading of the next order page at the list end.
 */
public final class MyOrderScrollListener implements ScrollCallback {
    private WeShopMyOrderView view;
    
    public MyOrderScrollListener(final WeShopMyOrderView view) {
        this.view = view;
    }
    
    // Loads the next page once the list has been scrolled to its end
    @Override
    public final void onScroll(final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // With 15, 5 and 20 the end is reached. visibleItemCount < totalItemCount skips lists that
        // fit on screen. Remembering firstVisibleItem fires once per end position.
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != WeShopMyOrderView.getLastScrollPosition(this.view)) {
            WeShopMyOrderView.setLastScrollPosition(this.view, firstVisibleItem);
            // No request while one is running or after the last page.
            if (WeShopMyOrderView.getPageIndex(this.view) < WeShopMyOrderView.getPageCount(this.view) && !WeShopMyOrderView.isLoading(this.view)) {
                WeShopMyOrderView.nextPage(this.view);
                WeShopMyOrderView.getLoadingView(this.view).setVisibility(View.VISIBLE);
                new Thread(WeShopMyOrderView.getLoadRunnable(this.view)).start();
            }
        }
    }
}
