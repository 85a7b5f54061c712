/*
 * Dialog button handler that opens LoginActivity from the startup activity with isExtends set to
 * true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2608000.LoginActivity;

final class OpenLoginListener implements DialogInterface.OnClickListener 
{
	private ShowRegPromptRunnable prompt;
	
	OpenLoginListener(ShowRegPromptRunnable prompt)
	{
		this.prompt = prompt;		
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
    	Intent intent = new Intent();
    	intent.setClass(this.prompt.startup.activity, LoginActivity.class);
    	intent.putExtra("isExtends", true);
    	// The result returns to the startup activity's onActivityResult with request code 1, the
    	// same code the register screen uses.
    	this.prompt.startup.activity.startActivityForResult(intent, 1);							
	}	
}
