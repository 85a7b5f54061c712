/*
 * Loads one page of messages for a WeShopMessageLastListView: it marks the view as loading,
 * fetches with a size of 20 at the view's current page index and stores the response in the view.
 * A failed status is reported through MessageLoadStatusRunnable and an exception through
 * MessageLoadFailureRunnable, both posted to the view's handler, while success calls
 * showLoadedPage directly.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopMessageLastListView;

// 执行网络请求的线程
public final class MessageLoadTask implements Runnable {
	@Override
	public final void run() {
		WeShopMessageLastListView.setLoading(this.view, true);

		try {
			WeShopMessageLastListView.setResult(this.view, ApiClient.fetchMessages(WeShopMessageLastListView.getActivity(this.view), 20, WeShopMessageLastListView.getPageIndex(this.view)));
			
			if (!WeShopMessageLastListView.getResult(this.view).statusInfo.success) {
				WeShopMessageLastListView.getHandler(this.view).post(new MessageLoadStatusRunnable(this));
			} else {
				WeShopMessageLastListView.showLoadedPage(this.view);
			}
		} catch (Exception e) {
			e.printStackTrace();
			
			// Only the exception path clears the loading flag here.
			WeShopMessageLastListView.setLoading(this.view, false);
			WeShopMessageLastListView.getHandler(this.view).post(new MessageLoadFailureRunnable(this, e));
		}
	}

	public MessageLoadTask(WeShopMessageLastListView view) {
		this.view = view;
	}
	
	// 原始视图
	final  WeShopMessageLastListView view;
}
