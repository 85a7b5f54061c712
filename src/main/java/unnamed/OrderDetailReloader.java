package unnamed;

import cn.ralrotra.client2608000.view.WeShopOrderDetailPage;

/**
 * Reloads the order detail only when its stored code equals 60235. Any other code does nothing.
 */
final class OrderDetailReloader implements Runnable
{

    OrderDetailReloader(OrderDetailResultListener orderdetailresultlistener, int i)
    {
    	
        parent = orderdetailresultlistener;
        requestCode = i;
    }

    @Override
    public void run()
    {
    	if(requestCode == 60235)
        {
            (new Thread(WeShopOrderDetailPage.getLoader(parent.page))).start();
        }
    }

    private OrderDetailResultListener parent;
    private int requestCode;
}
