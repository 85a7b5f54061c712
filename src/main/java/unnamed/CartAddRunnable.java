/*
 * Adds the chosen item, sku and quantity to the cart with one HTTP request, then posts one of
 * three runnables to the detail page's UI handler: success, fail or error. Toasts and view updates
 * happen in those runnables, not here. The progress dialog is dismissed on each path that ends
 * run.
 */
package unnamed;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.view.WeShopDetailPageView;

final class CartAddRunnable implements Runnable
{
	final AddCartClickListener outer;

	CartAddRunnable(AddCartClickListener listener)
	{
		outer = listener;
	}

	@Override
	public final void run()
	{
		try
		{
			// When checkLogin returns false, no request is made and only the dialog is dismissed.
			if (WeShopDetailPageView.checkLogin(outer.detailView))
			{
				BaseActivity ctx = WeShopDetailPageView.getActivity(outer.detailView);
				long itemId = WeShopDetailPageView.getItemId(outer.detailView);
				// The spec listeners set this to -1 while no full sku is chosen.
				long skuId = WeShopDetailPageView.getSkuId(outer.detailView);
				int num = WeShopDetailPageView.getCountPicker(outer.detailView).getCount();

				String url = ApiUrlBuilder.resolveBaseUrl(ctx, "") + "/weshop/order/WsShopCartAdd." + ApiUrlBuilder.format
						+ "?ItemID=" + itemId + "&SkuId=" + skuId + "&Num=" + num + ApiUrlBuilder.buildParams(ctx);
				CartInfo info = new CartInfo(HttpClient.request(ctx, url, 0, true, false));
				if (info.statusInfo.success)
				{
					// A successful reply with an inCartCount of zero or less posts nothing, so the
					// user sees no message.
					if (info.inCartCount > 0) WeShopDetailPageView.getUiHandler(outer.detailView).post(new CartAddSuccessRunnable(this, info));
				}
				else
				{
					WeShopDetailPageView.getUiHandler(outer.detailView).post(new CartAddFailRunnable(this, info));
				}
			}

			WeShopDetailPageView.getProgressDialog(outer.detailView).dismiss();
		}
		catch (Exception ex)
		{
			// The exception skips the dismiss inside the try, so it is repeated here before the
			// error Toast is posted.
			ex.printStackTrace();
			WeShopDetailPageView.getProgressDialog(outer.detailView).dismiss();
			WeShopDetailPageView.getUiHandler(outer.detailView).post(new CartAddErrorRunnable(this, ex));
		}
	}
}
