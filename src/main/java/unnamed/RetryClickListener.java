/*
 * Dialog button handler that retries loading after a startup error: it marks the activity busy,
 * then runs its load runnable on a new thread instead of in the click callback.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.main;

final class RetryClickListener implements DialogInterface.OnClickListener 
{

	private StartupErrorRunnable errorDialog;
	
	RetryClickListener(StartupErrorRunnable errorDialog)
	{
		this.errorDialog = errorDialog;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		ApiClient.log("ZhuiDebug", "loadContent Start 5");					
		main.setBusy(this.errorDialog.startup.activity, true);
		new Thread(main.getLoadRunnable(this.errorDialog.startup.activity)).start();
	}

}
