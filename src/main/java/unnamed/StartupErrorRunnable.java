/*
 * Shows the startup failure dialog on a StartupTask's activity, wiring retry and exit listeners
 * that each receive this runnable. Showing a dialog needs the UI thread, so it must run there.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2608000.R;

final class StartupErrorRunnable implements Runnable
{
	// Fields
	final StartupTask startup;
	/**
	 * Its getMessage text becomes the dialog message; a null message leaves the dialog with the
	 * title and buttons only.
	 */
	private Exception error;
	
	// Constructor
	StartupErrorRunnable(StartupTask startup, Exception error)
	{
		this.startup = startup;
		this.error = error;
	}

	// Implemented methods
	@Override
	public void run()
	{
		// Startup error dialog with the exception message: the positive button retries the load
		// and the negative one closes the activity.
		new AlertDialog.Builder(this.startup.activity)
		.setIcon(R.drawable.error)
		.setTitle(R.string.title_3)
		.setMessage(this.error.getMessage())
		.setPositiveButton(R.string.button_4, new RetryClickListener(this))
		.setNegativeButton(R.string.button_9, new ExitClickListener(this))
		.show();
	}
}
