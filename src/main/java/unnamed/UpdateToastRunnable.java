/*
 * Shows the update reply's returnCode as a long toast. UpdateCheckTask posts it to the activity's
 * handler when the status reports no success.
 */
package unnamed;

import android.widget.Toast;

final class UpdateToastRunnable implements Runnable {

	private VersionInfo result;
	private UpdateCheckTask owner;
	
	UpdateToastRunnable(UpdateCheckTask owner,VersionInfo result){
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void run() {
		Toast toast = Toast.makeText(owner.owner.host.activity, result.statusInfo.returnCode,
				Toast.LENGTH_LONG);
		toast.show();
	}
}
