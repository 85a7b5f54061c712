/*
 * On click, builds an ActionItem with action type 232 and parameter FilterType=3. It then executes
 * a new ActionTask for it on the detail page's activity, passing 1 and three nulls.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

public final class ShopCartRequestClickListener implements View.OnClickListener
{
    private WeShopDetailPageView detailView;

    public ShopCartRequestClickListener(WeShopDetailPageView view)
    {
        detailView = view;
    }

	@Override
	public final void onClick(View v)
	{
		ActionItem item = new ActionItem();
		item.actionType = 232;
		item.actionParam = "FilterType=3";
		new ActionTask(WeShopDetailPageView.getActivity(detailView), item, 1, null, null, null).execute();
	}
}
