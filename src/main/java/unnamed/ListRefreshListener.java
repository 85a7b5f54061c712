/*
 * On its callback, hands the list view's current screen page to the activity's onDataLoaded.
 */
package unnamed;

import cn.ralrotra.client2608000.view.CListView;

public final class ListRefreshListener implements Callback {

	private CListView listView;

	public ListRefreshListener(CListView view) {
		this.listView = view;
	}

	@Override
	public final void onAction() {
		CListView.getActivity(listView).onDataLoaded(
				CListView.getScreenPage(listView));
	}

}
