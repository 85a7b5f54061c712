package unnamed;

import android.content.Intent;

import cn.ralrotra.client2608000.view.WeShopOrderDetailPage;

/**
 * Handles results on the order detail page: a screen it opened (request 60234) that returns
 * 60235 reloads the detail.
 */
public final class OrderDetailResultListener implements ActivityResultCallback {

    @Override
    public void handleResult(int i, int j, Intent intent)
    {
        if(i == 60234)
        {
            new Thread(new OrderDetailReloader(this, j)).start();
        }
    }

	public OrderDetailResultListener(WeShopOrderDetailPage weshoporderpage)
    {
    	page = weshoporderpage;
    }

    final WeShopOrderDetailPage page;
}
