/*
 * Posted to the detail view's handler when removing a favourite fails, it shows the server's
 * return code from the response as a message through the detail view.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

final class RemoveFavFailRunnable implements Runnable {
	
	private FavToggleTask task;
	
	private FavoriteInfo result;

	RemoveFavFailRunnable(FavToggleTask task, FavoriteInfo result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(this.task.outer.view, WeShopDetailPageView.getActivity(this.task.outer.view), this.result.statusInfo.returnCode);
	}

}
