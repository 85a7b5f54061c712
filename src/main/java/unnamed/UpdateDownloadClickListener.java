/*
 * When the update dialog is confirmed, starts an ACTION_VIEW intent for the download URL from the
 * activity reached through the owner chain. The system picks the app that handles the URL.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class UpdateDownloadClickListener implements
		android.content.DialogInterface.OnClickListener {

	private UpdateDialogRunnable owner;
	
	UpdateDownloadClickListener(UpdateDialogRunnable owner){
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.url));
		owner.owner.owner.host.activity.startActivity(intent);
	}

}
