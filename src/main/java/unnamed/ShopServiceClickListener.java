/*
 * On click, passes the detail's ownerShop.qq to ActionDispatcher.runAction, with the detail page's
 * activity and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

public final class ShopServiceClickListener implements View.OnClickListener
{
    private WeShopDetailPageView shopView;

    public ShopServiceClickListener(WeShopDetailPageView view)
    {
        shopView = view;
    }

	@Override
	public final void onClick(View v)
	{
		ActionDispatcher.runAction(WeShopDetailPageView.getActivity(shopView), WeShopDetailPageView.getDetail(shopView).ownerShop.qq, null);
	}
}
