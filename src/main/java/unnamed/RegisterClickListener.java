/*
 * Dialog button handler that starts a RegisterTask for the startup activity, the same registration
 * step that AutoRegRunnable starts.
 */
package unnamed;

import android.content.DialogInterface;

final class RegisterClickListener implements DialogInterface.OnClickListener 
{
	private ShowRegPromptRunnable prompt;
	
	RegisterClickListener(ShowRegPromptRunnable prompt)
	{
		this.prompt = prompt;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		new RegisterTask(this.prompt.startup.activity).execute();
	}

}
