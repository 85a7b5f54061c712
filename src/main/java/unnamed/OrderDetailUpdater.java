/*
 * Posted to the page handler when a detail load returns an unsuccessful status; it shows the
 * detail's returnCode as a message, reaching the page through the loader that posted it.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopOrderDetailPage;

final class OrderDetailUpdater implements Runnable {

    @Override
    public void run()
    {
    	WeShopOrderDetailPage.showMessage(parent.page, WeShopOrderDetailPage.getActivity(parent.page), WeShopOrderDetailPage.getDetail(parent.page).statusInfo.returnCode);
    }

    OrderDetailUpdater(OrderDetailLoader loader)
    {
        parent = loader;
    }

    private OrderDetailLoader parent;
}
