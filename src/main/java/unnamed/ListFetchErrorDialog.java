/*
 * Posted by ListFetchTask through the view's handler. It shows a network error dialog with the
 * exception's message and two buttons, retry and exit.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.CListView;

final class ListFetchErrorDialog implements Runnable {

	final ListFetchTask task;
	private Exception error;

	ListFetchErrorDialog(ListFetchTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(
					CListView.getActivity(task.listView))
					.setIcon(R.drawable.ic_dialog_log)
					.setTitle(R.string.dialog_net_exception)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.dialog_net_retry,
							new ErrorDialogRetryListener(this))
					.setNegativeButton(R.string.dialog_net_exit,
							new ErrorDialogExitListener(this)).show();
		} catch (Exception e) {
		}
	}

}
