/*
 * Sets the webLoading text to the prompt_3 string; the startup task posts it to the activity's
 * handler rather than touching the view directly.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2608000.R;

final class ShowLoadingTextRunnable implements Runnable 
{
	// Fields
	private StartupTask startup;
	
	// Constructor
	ShowLoadingTextRunnable(StartupTask startup)
	{
		this.startup = startup;
	}
	
	// Implemented methods
	@Override
	public void run()
	{
		((TextView)this.startup.activity.findViewById(R.id.webLoading)).setText(R.string.prompt_3);
	}
}
