/*
 * Shows the dialog that StartupTask posts when no login is stored and automatic registration is
 * off, offering log in, open the register screen, or register automatically.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2608000.R;

final class ShowRegPromptRunnable implements Runnable
{
	// Fields
	final StartupTask startup;
	
	// Constructor
	ShowRegPromptRunnable(StartupTask startup)
	{
		this.startup = startup;
	}
	
	// Implemented methods
	@Override
	public void run() 
	{
		// Each button listener reaches the startup activity through this object's startup field.
		new AlertDialog.Builder(this.startup.activity)
		.setIcon(R.drawable.error)
		.setTitle(R.string.title_3)
		.setMessage(this.startup.activity.getString(R.string.prompt_28))
		.setPositiveButton(R.string.button_5, new OpenLoginListener(this))
		.setNeutralButton(R.string.button_13, new OpenRegListener(this))
		.setNegativeButton(R.string.button_14, new RegisterClickListener(this))
		.show();
	}
}
