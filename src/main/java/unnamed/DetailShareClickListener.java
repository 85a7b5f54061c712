/*
 * Share button of the detail page. It builds an intent for ShareActivity with the item's title,
 * its first picture, a fixed description and the page's buy ActionItem, and starts it from the
 * page's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.ShareActivity;
import cn.ralrotra.client2608000.view.WeShopDetailPageView;

public final class DetailShareClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	public DetailShareClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), ShareActivity.class);
		// The item detail is fetched from the view on every tap, so its itemInfo and pictureUrls
		// must be non-null at that moment.
		intent.putExtra("Title", WeShopDetailPageView.getItemDetail(this.view).itemInfo.title);
		// Only the first image is shared, and only when one exists. An empty list sends no
		// ImageURL extra.
		if (WeShopDetailPageView.getItemDetail(this.view).itemInfo.pictureUrls.size() > 0) {
			intent.putExtra("ImageURL", WeShopDetailPageView.getItemDetail(this.view).itemInfo.pictureUrls.get(0));
		}
		// The description is always this fixed text, not taken from the item.
		intent.putExtra("Description", "description");
		intent.putExtra("ActionItem", WeShopDetailPageView.getBuyActionItem(this.view));
		WeShopDetailPageView.getActivity(this.view).startActivity(intent);
	}

}
