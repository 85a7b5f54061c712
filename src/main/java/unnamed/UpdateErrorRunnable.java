/*
 * Shows an update check's exception message as a long toast on the activity reached through
 * owner.owner.host.
 */
package unnamed;

import android.widget.Toast;

final class UpdateErrorRunnable implements Runnable {

	private UpdateCheckTask owner;
	private Exception e;

	UpdateErrorRunnable(UpdateCheckTask owner, Exception e) {
		this.owner = owner;
		this.e = e;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.owner.host.activity, e.getMessage(), Toast.LENGTH_LONG).show();
	}
}
