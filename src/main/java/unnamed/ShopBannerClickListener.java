/*
 * On click, passes the detail's ownerShop.orgShop to ActionDispatcher.runAction, with the detail
 * page's activity and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

public final class ShopBannerClickListener implements View.OnClickListener
{
    private WeShopDetailPageView shopView;

    public ShopBannerClickListener(WeShopDetailPageView view)
    {
        shopView = view;
    }

	@Override
	public final void onClick(View view)
	{
		ActionDispatcher.runAction(WeShopDetailPageView.getActivity(shopView), WeShopDetailPageView.getDetail(shopView).ownerShop.orgShop, null);
	}
}
