/*
 * Reloads the list after an activity result, but only when both the request code and the item's
 * action type match.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2608000.view.CListView;

public final class ListActivityResultListener implements
		ActivityResultCallback {

	private ActionItem item;
	final CListView listView;

	public ListActivityResultListener(CListView view, ActionItem item) {
		listView = view;
		this.item = item;
	}

	@Override
	public final void handleResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 0xeb4a && item.actionType == 0x105) {
			// The adapter is emptied and notified first. ListDataLoader then fetches the new data
			// on a worker thread.
			CListView.getMainAdapter(listView).items.clear();
			CListView.getMainAdapter(listView).notifyDataSetChanged();
			new Thread(new ListDataLoader(this)).start();
		}
	}
}
