package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

final class FileResultListener implements DialogInterface.OnClickListener {

	FileResultListener(FileListClickListener owner1, String s) {
		owner = owner1;
		path = s;
	}

	private FileListClickListener owner;
	private String path;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Returns the chosen path as the result intent's action, with RESULT_OK (-1), then closes
		// the list.
		owner.owner.activity.setResult(-1, (new Intent()).setAction(path));
		owner.owner.activity.finish();
	}
}
