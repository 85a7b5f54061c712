/*
 * Starts with the first action and replaces it with the first one marked default; an empty action
 * list makes the tap do nothing.
 */
package unnamed;

import android.view.View;

/**
 * Tap on a plain row of a screen list: runs the row's action marked default, else its first.
 */
final class ListRowClickListener implements View.OnClickListener {
	private ListItemAdapter adapter;
	private ListItem item;

	ListRowClickListener(ListItemAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.actionItems.size() > 0) {
			ActionItem action = (ActionItem) item.actionItems.get(0);
			for (int i = 0; i < item.actionItems.size(); i++) {
				if (((ActionItem) item.actionItems.get(i)).defaultAction) {
					action = (ActionItem) item.actionItems.get(i);
					break;
				}
			}
			// The third argument is always null from this listener.
			ActionDispatcher.runAction(adapter.activity, action, null);
		}
	}
}
