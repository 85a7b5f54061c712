/*
 * Runs on the detail view's handler after a favourite is added: it shows the favourite-user row,
 * clears the busy state, sets the on icon and marks the item as a favourite. It then puts the new
 * user at the front of the cached list and rebuilds the row's adapter from that list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.WeShopDetailPageView;

final class AddFavSuccessRunnable implements Runnable {
	
	private FavToggleTask task;
	
	private FavoriteInfo result;
	
	AddFavSuccessRunnable(FavToggleTask task, FavoriteInfo result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getFavUsersLabel(this.task.outer.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.getFavUsersList(this.task.outer.view).setVisibility(View.VISIBLE);
		
		WeShopDetailPageView.clearFavBusy(this.task.outer.view);
		
		WeShopDetailPageView.getFavImage(this.task.outer.view).setImageResource(R.drawable.detail_fav_on);
		WeShopDetailPageView.getItemDetail(this.task.outer.view).itemInfo.isUserFav = true;						
				
		// The newest user goes first. If that pushes the list past six entries, the last one is
		// dropped, so a list of six grows to seven and then goes back to six.
		WeShopDetailPageView.getItemDetail(this.task.outer.view).itemInfo.userFavList.add(0, this.result.userFav);
		if (WeShopDetailPageView.getItemDetail(this.task.outer.view).itemInfo.userFavList.size() > 6) {
			WeShopDetailPageView.getItemDetail(this.task.outer.view).itemInfo.userFavList.remove(WeShopDetailPageView.getItemDetail(this.task.outer.view).itemInfo.userFavList.size() - 1);
		}
		
		// A new adapter is built over the updated list rather than the old one being refreshed.
		WeShopDetailPageView.setFavUsersAdapter(this.task.outer.view, new ImagePreviewAdapter(this.task.outer.view, WeShopDetailPageView.getItemDetail(this.task.outer.view).itemInfo.userFavList));
				
		WeShopDetailPageView.getFavUsersList(this.task.outer.view).setAdapter(WeShopDetailPageView.getFavUsersAdapter(this.task.outer.view));
	}

}
