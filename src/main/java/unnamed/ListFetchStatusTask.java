/*
 * Runs as a Runnable, so its view changes happen on whatever thread executes it. It reaches the
 * list and its activity through ListFetchTask's listView field and CListView's static getters.
 */
package unnamed;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs when the fetch returns a failed status. It reports the status, then replaces the list with
 * a single row holding the return code text.
 */
final class ListFetchStatusTask implements Runnable {

	private String text;
	private ListFetchTask task;
	private ResponseStatus status;

	ListFetchStatusTask(ListFetchTask task, ResponseStatus status, String text) {
		this.task = task;
		this.status = status;
		this.text = text;
	}

	@Override
	public final void run() {
		task.listView.showStatus(CListView.getActivity(task.listView), status);
		ArrayList items = new ArrayList();
		HashMap item = new HashMap();
		// The key "text" must match the from-array below, so that SimpleItemAdapter puts the
		// string into alt_text_view.
		item.put("text", text);
		items.add(item);
		SimpleItemAdapter adapter = new SimpleItemAdapter(CListView
				.getActivity(task.listView), items,
				R.layout.sitemsimpletext, new String[] { "text" },
				new int[] { R.id.alt_text_view });
		CListView.getListView(task.listView).setAdapter(adapter);
	}
}
