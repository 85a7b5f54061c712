/*
 * On each handleTouch call, turns off touch handling on the root layout while the gallery is
 * visible and has moved past its first item. In every other case it turns touch handling back on.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

public final class ShopTouchListener implements TouchHandler
{
    private WeShopDetailPageView detailView;

    public ShopTouchListener(WeShopDetailPageView view)
    {
        detailView = view;
    }

	@Override
	public final void handleTouch(MotionEvent event)
	{
		if (WeShopDetailPageView.isGalleryVisible(detailView) && WeShopDetailPageView.getGallery(detailView).getSelectedItemPosition() != 0)
			WeShopDetailPageView.getActivity(detailView).rootLayout.setTouchable(false);
		else
			WeShopDetailPageView.getActivity(detailView).rootLayout.setTouchable(true);
	}
}
