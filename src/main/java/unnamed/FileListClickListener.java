/*
 * Handles a click on a file list row using the path stored at that row's position. Row 0 moves to
 * the parent directory and a directory row opens that directory. A file row asks for confirmation
 * before FileResultListener returns the file as the result.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2608000.FileListActivity;

import java.io.File;

final class FileListClickListener implements View.OnClickListener {

	FileListClickListener(FileListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	final FileListAdapter owner;
	private int position;

	@Override
	public final void onClick(View v) {
		// A position past the end of the path list is ignored.
		if (FileListActivity.getPathList(owner.activity).size() > position) {
			// the first row leads to the parent directory
			if (position == 0) {
				File file = new File(
						(String) FileListActivity.getPathList(owner.activity).get(position));
				// At the filesystem root there is no parent, so a click on row 0 does nothing.
				if (file.getParent() != null) {
					FileListActivity.showFiles(owner.activity, file.getParent(),
							file.getParentFile().listFiles());
				}
			} else {
				File file = new File(
						(String) FileListActivity.getPathList(owner.activity).get(position));
				if (file.isDirectory()) {
					FileListActivity.showFiles(owner.activity,
							file.getAbsolutePath(), file.listFiles());
				} else {
					String path = (String) FileListActivity.getPathList(owner.activity).get(position);
					(new AlertDialog.Builder(v.getContext()))
							.setIcon(R.drawable.dialog_icon)
							.setTitle(R.string.tip)
							.setMessage(R.string.file_choose_confirm)
							.setPositiveButton(R.string.dialog_ok,
									new FileResultListener(this, path))
							.setNegativeButton(R.string.dialog_cancel,
									new FileCancelListener(this)).show();
				}
			}
		}
	}
}
