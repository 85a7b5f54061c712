/*
 * Binds a click to setTab(0) on the stored detail page view, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

/**
 * Always selects tab 0 of the detail page.
 */
public final class TabZeroClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public TabZeroClickListener(WeShopDetailPageView detailPageView) {
        this.view = detailPageView;
    }

    public final void onClick(View clickedView) {
        this.view.setTab(0);
    }
}
