/*
 * Starts the update check on a new thread when clicked, and passes itself so UpdateCheckTask can
 * reach the adapter's activity.
 */
package unnamed;

import android.view.View;

class CheckUpdateClickListener implements
		android.view.View.OnClickListener {

	final OptionListAdapter host;

	CheckUpdateClickListener(OptionListAdapter adapter) {
		host = adapter;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new UpdateCheckTask(this)).start();
	}

}
