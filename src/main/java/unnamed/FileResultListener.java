package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class FileResultListener implements DialogInterface.OnClickListener {

	FileResultListener(FileListClickListener owner, String path) {
		this.owner = owner;
		this.path = path;
	}

	private FileListClickListener owner;
	private String path;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Returns the chosen path as the result intent's action, with RESULT_OK, then closes
		// the list.
		owner.owner.activity.setResult(Activity.RESULT_OK, (new Intent()).setAction(path));
		owner.owner.activity.finish();
	}
}
