/*
 * Runs on the detail view's handler after a favourite is removed. It clears the busy state, shows
 * the off icon, unmarks the item and drops the user from the cached list. It then rebuilds the
 * favourite-user row or hides it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.WeShopDetailPageView;

final class RemoveFavSuccessRunnable implements Runnable {
	
	private FavToggleTask task;
	
	private FavoriteInfo result;
	
	RemoveFavSuccessRunnable(FavToggleTask task, FavoriteInfo result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.clearFavBusy(this.task.outer.view);
		
		WeShopDetailPageView.getFavImage(this.task.outer.view).setImageResource(R.drawable.detail_fav_off);
		WeShopDetailPageView.getItemDetail(this.task.outer.view).itemInfo.isUserFav = false;
		
		// Searches from the end and removes only the last entry whose uid matches the response's
		// user. A uid that is not in the list leaves the list unchanged.
		for (int i = WeShopDetailPageView.getItemDetail(this.task.outer.view).itemInfo.userFavList.size() - 1; i >= 0; i--) {
			if (WeShopDetailPageView.getItemDetail(this.task.outer.view).itemInfo.userFavList.get(i).uid == this.result.userFav.uid) {
				WeShopDetailPageView.getItemDetail(this.task.outer.view).itemInfo.userFavList.remove(i);
				break;
			}
		}
		
		// A non-empty list gets a new adapter, and an empty one hides the row.
		if (WeShopDetailPageView.getItemDetail(this.task.outer.view).itemInfo.userFavList.size() > 0) {
			WeShopDetailPageView.getFavUsersLabel(this.task.outer.view).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getFavUsersList(this.task.outer.view).setVisibility(View.VISIBLE);
			
			WeShopDetailPageView.setFavUsersAdapter(this.task.outer.view, new ImagePreviewAdapter(this.task.outer.view, WeShopDetailPageView.getItemDetail(this.task.outer.view).itemInfo.userFavList));
										
			WeShopDetailPageView.getFavUsersList(this.task.outer.view).setAdapter(WeShopDetailPageView.getFavUsersAdapter(this.task.outer.view));
		} else {
			// The list becomes INVISIBLE and keeps its space, while the label becomes GONE.
			WeShopDetailPageView.getFavUsersList(this.task.outer.view).setVisibility(View.INVISIBLE);
			WeShopDetailPageView.getFavUsersLabel(this.task.outer.view).setVisibility(View.GONE);
		}
	}

}
