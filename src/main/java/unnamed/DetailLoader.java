/*
 * Callback from the detail view that starts background work based on the shared login flag. When
 * the user is not yet known as a shop user it starts a login check; otherwise it starts a cart
 * count fetch if the owning shop uses a cart. Each task is stored in the view before it runs.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.ralrotra.client2608000.MyApplication;
import cn.ralrotra.client2608000.view.WeShopDetailPageView;

public final class DetailLoader implements Callback {
	
	private WeShopDetailPageView view;
	
	private ItemDetailResponse detail;
	
	public DetailLoader(WeShopDetailPageView view, ItemDetailResponse detail) {
		this.view = view;
		this.detail = detail;
	}

	@Override
	public final void onAction() {
		if (!MyApplication.isWeshopUser) {
			// The shop's cart flag is passed as the task's fetchDetail, so a successful check
			// starts a cart count fetch only for cart shops. No item holder is given.
			WeShopDetailPageView.setLoginTask(view, new LoginCheckTask(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getTextView(view), detail.ownerShop.useShopCart, null));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// On API 11 and up the task runs on the shared thread pool, so it does not queue
				// behind other tasks on the default serial one.
				WeShopDetailPageView.getLoginTask(view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				WeShopDetailPageView.getLoginTask(view).execute();
			}
		} else {
			// When the user is known and the shop uses no cart, nothing is started.
			if (detail.ownerShop.useShopCart) {
				WeShopDetailPageView.setDetailTask(view, new CartCountTask(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getTextView(view), null));
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					WeShopDetailPageView.getDetailTask(view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				} else {
					WeShopDetailPageView.getDetailTask(view).execute();
				}
			}
		}
	}

}
