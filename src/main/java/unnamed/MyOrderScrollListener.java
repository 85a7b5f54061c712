package unnamed;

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
    public final void onScroll(final int n, final int n2, final int n3) {
        // n is the first visible row, n2 the visible count and n3 the total. With 15, 5 and 20 the
        // end is reached. n2 < n3 skips lists that fit on screen. Remembering n fires once per end
        // position.
        if (n2 < n3 && n + n2 == n3 && n != WeShopMyOrderView.getLastScrollPosition(this.view)) {
            WeShopMyOrderView.setLastScrollPosition(this.view, n);
            // No request while one is running or after the last page.
            if (WeShopMyOrderView.getPageIndex(this.view) < WeShopMyOrderView.getPageCount(this.view) && !WeShopMyOrderView.isLoading(this.view)) {
                WeShopMyOrderView.nextPage(this.view);
                WeShopMyOrderView.getLoadingView(this.view).setVisibility(0);
                new Thread(WeShopMyOrderView.getLoadRunnable(this.view)).start();
            }
        }
    }
}
