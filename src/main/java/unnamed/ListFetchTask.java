/*
 * Fetches a page for the view's query, page number and category on a worker thread and stores it
 * as the view's screen page. A page with a failed status is posted to ListFetchStatusTask along
 * with its return code. An exception resets the refreshing flag and posts ListFetchErrorDialog
 * instead.
 */
package unnamed;

import cn.ralrotra.client2608000.view.CListView;

public final class ListFetchTask implements Runnable {

	final CListView listView;

	public ListFetchTask(CListView view) {
		listView = view;
	}

	public final void run() {
		CListView.setRefreshing(listView, true);
		try {
			// This flag is cleared before the fetch, so it stays false even if the fetch throws.
			CListView.setHasMore(listView, false);
			CListView
					.setScreenPage(
							listView,
							ApiClient
									.fetchPage(
											CListView.getActivity(listView),
											CListView.getQuery(listView),
											"",
											CListView.getPage(listView),
											50,
											CListView.getCategory(listView)));
			if (!CListView.getScreenPage(listView).status.success) {
				ResponseStatus status = CListView.getScreenPage(listView).status;
				String returnCode = CListView.getScreenPage(listView).status.returnCode;
				CListView.getHandler(listView).post(
						new ListFetchStatusTask(this, status, returnCode));
				return;
			} else {
				CListView.refreshView(listView);
			}
		} catch (Exception e) {
			CListView.setRefreshing(listView, false);
			CListView.getHandler(listView).post(
					new ListFetchErrorDialog(this, e));
		}
	}

}
