/*
 * On click, passes ownerShop.shop to ActionDispatcher.runAction with the page's activity, but only
 * when checkLogin passes for the detail page. Otherwise the click does nothing further here.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

public final class ShopLogoClickListener implements View.OnClickListener
{
    private WeShopDetailPageView shopView;

    public ShopLogoClickListener(WeShopDetailPageView view)
    {
        shopView = view;
    }

	@Override
	public final void onClick(View view)
	{
		if (WeShopDetailPageView.checkLogin(shopView))
		{
			ActionDispatcher.runAction(WeShopDetailPageView.getActivity(shopView), WeShopDetailPageView.getDetail(shopView).ownerShop.shop, null);
		}
	}
}
