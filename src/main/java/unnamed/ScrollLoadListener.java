/*
 * Starts loading the next page of messages when the list is scrolled to its end. The list must be
 * longer than what is visible, its last item must be on screen, more pages must remain and no load
 * may be running.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.WeShopMessageLastListView;

// 向下滑动列表时的加载数据事件
public final class ScrollLoadListener implements ScrollCallback {
	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// For example, a first visible item of 10 plus 10 visible items equals a total of 20,
		// which meets the end test.
		if (visibleItemCount < totalItemCount && (firstVisibleItem + visibleItemCount == totalItemCount) && WeShopMessageLastListView.getPageIndex(this.view) < WeShopMessageLastListView.getPageCount(this.view) && !WeShopMessageLastListView.isLoading(this.view)) {
			WeShopMessageLastListView.startLoading(this.view);
			WeShopMessageLastListView.getLoadingView(this.view).setVisibility(View.VISIBLE);
			new Thread(WeShopMessageLastListView.getLoadTask(this.view)).start();
		}
	}

	public ScrollLoadListener(WeShopMessageLastListView view) {
		this.view = view;
	}

	// 原始视图
	private WeShopMessageLastListView view;
}
