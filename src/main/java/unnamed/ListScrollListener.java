/*
 * Drives paging of a CListView from scroll events, starting the view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.CListView;

public final class ListScrollListener implements ScrollCallback {

	private CListView listView;

	public ListScrollListener(CListView view) {
		listView = view;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// load the next page once the end of the list is reached
		if (visibleItemCount < totalItemCount
				&& (firstVisibleItem + visibleItemCount) == totalItemCount
				&& firstVisibleItem != CListView.getLastPosition(listView)) {
			// The check requires more items than are visible. Recording the position means later
			// scroll events at the same spot start no second load. For example, first 40 plus 10
			// visible out of 50 triggers only once.
			CListView.setLastPosition(listView, firstVisibleItem);
			if (CListView.getPage(listView) < CListView.getMaxPage(listView)
					&& !CListView.isLoading(listView)) {
				CListView.setLoading(listView, true);
				CListView.prepareLoad(listView);
				CListView.getLoadingView(listView).setVisibility(View.VISIBLE);
				new Thread(CListView.getLoadTask(listView)).start();
			}
		}
	}
}
