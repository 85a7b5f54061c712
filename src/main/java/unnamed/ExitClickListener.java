/*
 * Dialog button handler that finishes the startup activity, reached through the error dialog's
 * startup task.
 */
package unnamed;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener 
{
	private StartupErrorRunnable errorDialog;
	
	ExitClickListener(StartupErrorRunnable errorDialog)
	{
		this.errorDialog = errorDialog;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		this.errorDialog.startup.activity.finish();
	}

}
