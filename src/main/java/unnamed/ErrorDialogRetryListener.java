/*
 * Handles the retry button of the list fetch error dialog by running the list view's load task
 * again on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.CListView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {

	private ListFetchErrorDialog dialog;

	ErrorDialogRetryListener(ListFetchErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(CListView.getLoadTask(this.dialog.task.listView)).start();
	}

}
