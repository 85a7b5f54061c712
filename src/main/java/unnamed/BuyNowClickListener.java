/*
 * Handles the detail page's buy button in two states read from WeShopDetailPageView. While the
 * panel is hidden, a click shows it, turns the arrow and starts a ScrollAnimationTask. Once it is
 * shown, a click that passes checkLogin builds the purchase query and runs it as action 230
 * through ActionDispatcher.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

/**
 * The first click opens the panel. A click while it is open sends the purchase action.
 */
public final class BuyNowClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public BuyNowClickListener(WeShopDetailPageView detailPageView) {
        this.view = detailPageView;
    }

    public final void onClick(View clickedView) {
        if (WeShopDetailPageView.isPanelHidden(this.view)) {
            WeShopDetailPageView.getPanel(this.view).setVisibility(View.VISIBLE);
            // setRotation needs API 11, so older devices keep the arrow unrotated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                WeShopDetailPageView.getArrow(this.view).setRotation(180.0F);
            // The panel height is passed as a positive value together with 15.
            new ScrollAnimationTask(this.view).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getPanel(this.view).getHeight())), Integer.valueOf(15)});
            // Returning here keeps the opening click from also buying.
            return;
        }
        // Nothing is sent unless checkLogin returns true, and this branch never touches the panel.
        if (WeShopDetailPageView.checkLogin(this.view)) {
            // For example, item 12, sku 3 and count 2 give "?ItemID=12&SkuID=3&BuyCount=2".
            String query = "?ItemID=" + WeShopDetailPageView.getGoodsId(this.view) + "&SkuID=" + WeShopDetailPageView.getSkuId(this.view) + "&BuyCount=" + WeShopDetailPageView.getCountPicker(this.view).getCount();
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 230;
            actionItem.actionParam = query;
            ActionDispatcher.runAction(WeShopDetailPageView.getActivity(this.view), actionItem, null);
        }
    }
}
