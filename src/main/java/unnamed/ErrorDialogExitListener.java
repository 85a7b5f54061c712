/*
 * Handles the exit button of the list fetch error dialog by finishing the activity that holds the
 * list view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.CListView;

final class ErrorDialogExitListener implements DialogInterface.OnClickListener {

	private ListFetchErrorDialog dialog;

	ErrorDialogExitListener(ListFetchErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListView.getActivity(this.dialog.task.listView).finish();
	}

}
