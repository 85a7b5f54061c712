/*
 * Posted to the list view by ListDataLoader. It empties both item lists, stores the fetched page
 * and redraws the list from it.
 */
package unnamed;

import cn.ralrotra.client2608000.view.CListView;

final class ListDataApplier implements Runnable {

	private ScreenPage result;
	private ListDataLoader loader;

	ListDataApplier(ListDataLoader loader, ScreenPage result) {
		this.loader = loader;
		this.result = result;
	}

	@Override
	public final void run() {
		CListView.getItems(loader.parent.listView).clear();
		CListView.getListItems(loader.parent.listView).clear();
		CListView.setScreenPage(loader.parent.listView, result);
		CListView.refreshView(loader.parent.listView);
	}

}
