/*
 * On its callback, passes the list view's current activity back into the view's activity setter.
 */
package unnamed;

import cn.ralrotra.client2608000.view.CListView;

public final class ListLoadListener implements LoadCallback {

	private CListView listView;

	public ListLoadListener(CListView view) {
		this.listView = view;
	}

	@Override
	public final void onAction() {
		CListView.setActivity(listView, CListView.getActivity(listView));
	}
}
