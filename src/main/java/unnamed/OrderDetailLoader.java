/*
 * Loads an order detail on a worker thread from the activity's actionItem.actionParam and stores
 * it on the page. A failed status posts OrderDetailUpdater to show the return code, and success
 * calls showDetail from this thread. Any exception is printed, then OrderDetailErrorNotifier is
 * posted with it.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopOrderDetailPage;

public final class OrderDetailLoader implements Runnable {

    @Override
    public void run()
    {
        try
        {
            WeShopOrderDetailPage.setDetail(page, ApiClient.loadOrderDetail(WeShopOrderDetailPage.getActivity(page), WeShopOrderDetailPage.getActivity(page).actionItem.actionParam));
            if(!WeShopOrderDetailPage.getDetail(page).statusInfo.success)
                WeShopOrderDetailPage.getHandler(page).post(new OrderDetailUpdater(this));
            else
                page.showDetail();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            WeShopOrderDetailPage.getHandler(page).post(new OrderDetailErrorNotifier(this, exception));
        }
    }
	public OrderDetailLoader(WeShopOrderDetailPage page)
    {
    	this.page = page;
    }

	final WeShopOrderDetailPage page;
}
