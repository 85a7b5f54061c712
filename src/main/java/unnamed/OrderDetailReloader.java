/*
 * Started on its own thread by OrderDetailResultListener. Only result code 60235 runs the page's
 * loader, on another new thread; any other code does nothing.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopOrderDetailPage;

final class OrderDetailReloader implements Runnable
{

    OrderDetailReloader(OrderDetailResultListener listener, int resultCode)
    {
    	
        parent = listener;
        this.resultCode = resultCode;
    }

    @Override
    public void run()
    {
    	if(resultCode == 60235)
        {
            (new Thread(WeShopOrderDetailPage.getLoader(parent.page))).start();
        }
    }

    private OrderDetailResultListener parent;
    private int resultCode;
}
