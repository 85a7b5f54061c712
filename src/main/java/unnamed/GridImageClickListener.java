/*
 * Switches the image grid to mode 1 for the tapped item and starts the grid's load task on a new
 * thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.CListGridImgTxtView;

final class GridImageClickListener implements View.OnClickListener {

	private GridImageAdapter adapter;
	private ListItem item;

	GridImageClickListener(GridImageAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListGridImgTxtView.setMode(adapter.gridView, 1);
		// The mode, the actionParam and the loading flag are all set, and the progress dialog is
		// shown, before the thread is started.
		CListGridImgTxtView.getParams(adapter.gridView).actionParam = item.actionParam;
		CListGridImgTxtView.setLoading(adapter.gridView, true);
		CListGridImgTxtView.getProgressDialog(adapter.gridView).show();
		new Thread(CListGridImgTxtView.getLoadTask(adapter.gridView)).start();
	}

}
