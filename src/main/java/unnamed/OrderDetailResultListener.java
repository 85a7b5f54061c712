package unnamed;

import android.content.Intent;

import cn.ralrotra.client2608000.view.WeShopOrderDetailPage;

/**
 * Handles results on the order detail page. Only result code 60234 is acted on.
 */
public final class OrderDetailResultListener implements ActivityResultCallback {

    @Override
    public void handleResult(int i, int j, Intent intent)
    {
        if(j == 60234)
        {
            new Thread(new OrderDetailReloader(this, j));
        }
    }

	public OrderDetailResultListener(WeShopOrderDetailPage weshoporderpage)
    {
    	page = weshoporderpage;
    }

    final WeShopOrderDetailPage page;
}
