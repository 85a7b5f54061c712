/*
 * Handles a tap on a CListAdapter row title. It marks the bound ActionItem as selected on the
 * adapter's list view, then notifies that list view, passing the adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.CListView;

final class CListItemClickListener implements View.OnClickListener {
	private CListAdapter adapter;
	private ActionItem item;

	CListItemClickListener(CListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		CListView.setSelectedItem(adapter.listView, item);
		CListView.notifyItemClicked(adapter.listView, this.adapter.activity);
	}
}
