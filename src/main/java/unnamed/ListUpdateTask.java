/*
 * Applies the view's current screen page to the list. It hides the loading footer and clears both
 * lists on a refresh. It then appends the page's card items, or its list items when there are no
 * card items. Page 1 gets a new adapter, while later pages update the adapter already set on the
 * list. Finally it clears the refreshing flag and passes the page to the activity's onDataLoaded.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.CListView;

import java.util.Iterator;

public final class ListUpdateTask implements Runnable {

	private CListView listView;

	public ListUpdateTask(CListView view) {
		this.listView = view;
	}

	public final void run() {
		CListView.getLoadingView(listView).setVisibility(View.GONE);
		if (CListView.isRefreshing(listView)) {
			CListView.getItems(listView).clear();
			CListView.getListItems(listView).clear();
		} else {
			// This applies when not refreshing, the last card is an ExtendedNewsItem and the list
			// has a single page. The current card adapter is then rebound to the items and
			// notified.
			if (CListView.getItems(listView).size() > 0
					&& CListView
							.getItems(listView)
							.get(CListView.getItems(listView).size() - 1) instanceof ExtendedNewsItem
					&& CListView.getMaxPage(listView) == 1) {
				CListView.setListAdapter(listView,
						(CardListAdapter) CListView.getListView(listView)
								.getAdapter());
				CListView.getMainAdapter(listView).items = CListView
						.getItems(listView);
				CListView.getMainAdapter(listView).notifyDataSetChanged();
			}
			// The same rule applies to list items ending in an ExtendedListItem, using the
			// ListItemAdapter already set on the list.
			if (CListView.getListItems(listView).size() > 0
					&& CListView.getListItems(listView).get(
							CListView.getListItems(listView).size() - 1) instanceof ExtendedListItem
					&& CListView.getMaxPage(listView) == 1) {
				ListItemAdapter adapter = (ListItemAdapter) CListView.getListView(
						listView).getAdapter();
				adapter.items = CListView.getListItems(listView);
				adapter.notifyDataSetChanged();
			}
		}
		// When items are present, the static setter is used; otherwise the view's own
		// setActionItems method is called.
		if (CListView.getItems(listView).size() > 0
				|| CListView.getListItems(listView).size() > 0)
			CListView.setActionItems(listView, CListView
					.getScreenPage(listView).actionItems);
		else
			listView.setActionItems(CListView
					.getScreenPage(listView).actionItems);
		// Card items take precedence: when the page has any, its list items are not read at all.
		if (CListView.getScreenPage(listView).cItems.size() > 0) {
			Iterator iterator = CListView.getScreenPage(listView).cItems
					.iterator();
			while (iterator.hasNext()) {
				NewsItem item = (NewsItem) iterator.next();
				CListView.getItems(listView).add(item);
			}

			if (CListView.getPage(listView) > 1) {
				// Any exception here is ignored, such as a failed cast when another adapter type
				// is set. The items appended above stay in the view's list.
				try {
					CListView.setListAdapter(listView,
							(CardListAdapter) CListView.getListView(listView)
									.getAdapter());
					CListView.getMainAdapter(listView).items = CListView
							.getItems(listView);
					CListView.getMainAdapter(listView).notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// On page 1, a new CardListAdapter over the view's item list becomes both the
				// view's main adapter and the list's adapter.
				CListView
						.setListAdapter(
								listView,
								new CardListAdapter(listView, CListView
										.getActivity(listView), CListView
										.getLayoutId(listView), CListView
										.getItems(listView)));
				CListView.getListView(listView).setAdapter(
						CListView.getMainAdapter(listView));
			}
		} else if (CListView.getScreenPage(listView).lItems.size() > 0) {
			Iterator iterator = CListView.getScreenPage(listView).lItems
					.iterator();
			while (iterator.hasNext()) {
				ListItem item = (ListItem) iterator.next();
				CListView.getListItems(listView).add(item);
			}
			if (CListView.getPage(listView) > 1) {
				try {
					ListItemAdapter adapter = (ListItemAdapter) CListView.getListView(
							listView).getAdapter();
					adapter.items = CListView.getListItems(listView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else
				CListView.getListView(listView).setAdapter(
						new ListItemAdapter(listView, CListView.getActivity(listView),
								CListView.getLayoutId(listView), CListView
										.getListItems(listView)));
		}
		CListView.setRefreshing(listView, false);
		CListView.getActivity(listView).onDataLoaded(CListView.getScreenPage(listView));
	}
}
