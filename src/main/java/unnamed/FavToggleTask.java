/*
 * Worker on its own thread that removes or adds the item as the user's favourite, based on the
 * cached isUserFav flag. It then posts one of four runnables to the view's handler, so the screen
 * is updated on that handler's thread. Removal goes through ApiClient, while adding builds the
 * request URL itself and sends it with HttpClient.
 */
package unnamed;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.view.WeShopDetailPageView;

final class FavToggleTask implements Runnable {
	
	final FavClickListener outer;
	
	FavToggleTask(FavClickListener outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		FavoriteInfo result;
		try {
			if (WeShopDetailPageView.getItemDetail(this.outer.view).itemInfo.isUserFav) {
				result = ApiClient.removeFavorite(WeShopDetailPageView.getActivity(this.outer.view), WeShopDetailPageView.getItemDetail(this.outer.view).itemInfo.itemId, WeShopDetailPageView.getItemDetail(this.outer.view).itemInfo.gid);
				
				// The cached favourite count changes as soon as a response is parsed, before
				// success is checked.
				WeShopDetailPageView.getItemDetail(this.outer.view).itemInfo.userFavCount--;
				
				if (!result.statusInfo.success) {					
					WeShopDetailPageView.getHandler(this.outer.view).post(new RemoveFavFailRunnable(this, result));
				} else {					
					WeShopDetailPageView.getHandler(this.outer.view).post(new RemoveFavSuccessRunnable(this, result));
				}
			} else {
				BaseActivity activity = WeShopDetailPageView.getActivity(this.outer.view);
				long itemId = WeShopDetailPageView.getItemDetail(this.outer.view).itemInfo.itemId;
				long gid = WeShopDetailPageView.getItemDetail(this.outer.view).itemInfo.gid;
				
				// The query carries the item id and gid, followed by the common parameters from
				// ApiUrlBuilder.
				String url = ApiUrlBuilder.resolveBaseUrl(activity, "") + "/weshop/item/WsUserFavAdd." + ApiUrlBuilder.format +
			                 "?ItemId=" + itemId +
			                 "&gid=" + gid +
			                 ApiUrlBuilder.buildParams(activity);
				
				// The response is wrapped in FavoriteInfo, and its userFav is what the success
				// runnable inserts into the list.
				result = new FavoriteInfo(HttpClient.request(activity, url, 0, true, false));
				
				WeShopDetailPageView.getItemDetail(this.outer.view).itemInfo.userFavCount++;
				
				if (!result.statusInfo.success) {					
					WeShopDetailPageView.getHandler(this.outer.view).post(new AddFavFailRunnable(this, result));
				} else {					
					WeShopDetailPageView.getHandler(this.outer.view).post(new AddFavSuccessRunnable(this, result));
				}
			}
			
			// The dialog is dismissed on both the normal and the exception path. An exception is
			// shown as a message.
			WeShopDetailPageView.getProgressDialog(this.outer.view).dismiss();
		} catch (Exception e) {
			WeShopDetailPageView.getProgressDialog(this.outer.view).dismiss();
			e.printStackTrace();
			// The exception message is passed on to be shown later on the activity.
			ActionDispatcher.postDeferredMessage(WeShopDetailPageView.getActivity(this.outer.view), e.getMessage(), null);
		}
	}

}
