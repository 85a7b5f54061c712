/*
 * Marks the tapped action item as the grid's selection, then has the grid refresh how that
 * selection is displayed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.CListGridView;

final class GridItemClickListener implements View.OnClickListener {

	private CListGridViewAdapter adapter;
	private ActionItem item;

	GridItemClickListener(CListGridViewAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListGridView.selectItem(adapter.gridView, item);
		CListGridView.refreshSelection(adapter.gridView);
	}

}
