/*
 * On each global layout, sizes the header image so its height follows the aspect ratio of the
 * item's first picture, and stretches the image with FIT_XY.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

public final class ShopImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    private WeShopDetailPageView detailView;

    public ShopImageLayoutListener(WeShopDetailPageView view)
    {
        detailView = view;
    }

	@Override
	public final void onGlobalLayout()
	{
		WeShopDetailPageView.getHeaderImageView(detailView).setScaleType(ImageView.ScaleType.FIT_XY);
		// Width is multiplied before dividing so the int division keeps precision: a 1080 px wide
		// view with an 800×600 picture gives 1080 * 600 / 800 = 810 px. Requires at least one
		// picture with a nonzero width.
		WeShopDetailPageView.getHeaderImageView(detailView).getLayoutParams().height = WeShopDetailPageView.getHeaderImageView(detailView).getWidth()
				* ((PictureInfo) WeShopDetailPageView.getDetail(detailView).itemDetails.pictures.get(0)).height / ((PictureInfo) WeShopDetailPageView.getDetail(detailView).itemDetails.pictures.get(0)).width;
	}
}
