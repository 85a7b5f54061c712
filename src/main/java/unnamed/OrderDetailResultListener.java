package unnamed;

import android.content.Intent;

import cn.ralrotra.client2608000.view.WeShopOrderDetailPage;

/**
 * Handles results on the order detail page: a screen it opened (request 60234) that returns
 * 60235 reloads the detail.
 */
public final class OrderDetailResultListener implements ActivityResultCallback {

    @Override
    public void handleResult(int requestCode, int resultCode, Intent intent)
    {
        if(requestCode == 60234)
        {
            new Thread(new OrderDetailReloader(this, resultCode)).start();
        }
    }

	public OrderDetailResultListener(WeShopOrderDetailPage page)
    {
    	this.page = page;
    }

    final WeShopOrderDetailPage page;
}
