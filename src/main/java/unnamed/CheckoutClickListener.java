/*
 * On click, when the page's checkLogin passes, builds an ActionItem of type 250 with no parameter
 * set and runs a CollectRequestTask for it against the page's activity, with 0 and nulls for the
 * task's other arguments.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

/**
 * Sends action 250 through a CollectRequestTask.
 */
public final class CheckoutClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public CheckoutClickListener(WeShopDetailPageView detailPageView) {
        this.view = detailPageView;
    }

    public final void onClick(View clickedView) {
        try {
            // Nothing is sent when checkLogin returns false.
            if (WeShopDetailPageView.checkLogin(this.view)) {
                ActionItem actionItem = new ActionItem();
                actionItem.actionType = 250;
                new CollectRequestTask(WeShopDetailPageView.getActivity(this.view), actionItem, 0, null, null, null).execute();
            }
        } catch (Exception exception) {
            // Exceptions are printed and the click does nothing more.
            exception.printStackTrace();
        }
    }
}
