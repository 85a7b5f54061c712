/*
 * On click, asks the detail page's checkLogin and, only if it returns true, dispatches the owner
 * shop's action item with no callback.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

/**
 * Behaves like the logo listener: it checks login first, then runs the shop's logo action.
 */
public final class ShopNameClickListener implements View.OnClickListener
{
    private WeShopDetailPageView shopView;

    public ShopNameClickListener(WeShopDetailPageView view)
    {
        shopView = view;
    }

	@Override
	public final void onClick(View view)
	{
		// Nothing runs when the login check fails.
		if (WeShopDetailPageView.checkLogin(shopView))
		{
			// The path detail.ownerShop.shop must be non-null here, or the click throws.
			ActionDispatcher.runAction(WeShopDetailPageView.getActivity(shopView), WeShopDetailPageView.getDetail(shopView).ownerShop.shop, null);
		}
	}
}
