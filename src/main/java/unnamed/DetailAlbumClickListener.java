/*
 * Item click on the detail page's picture list. It builds an intent for AlbumActivity from the
 * WeShopDetailPageView's activity, marks it isExtends true, and starts it from that activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2608000.AlbumActivity;
import cn.ralrotra.client2608000.view.WeShopDetailPageView;

public final class DetailAlbumClickListener implements AdapterView.OnItemClickListener {
	
	/**
	 * The detail page whose activity and item detail are read again on each click, so a later
	 * detail load is picked up; itemInfo and pictureUrls must be non-null by then.
	 */
	private WeShopDetailPageView view;
	
	public DetailAlbumClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// Passes every image URL of the item, in list order, so the album opens with the full set.
		// The clicked position is not passed.
		intent.putExtra("piclist", WeShopDetailPageView.getItemDetail(this.view).itemInfo.pictureUrls.toArray(new String[0]));
		WeShopDetailPageView.getActivity(this.view).startActivity(intent);
	}

}
