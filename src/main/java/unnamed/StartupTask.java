package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.main;

/*
 * Reads the saved login string:
 *   has login:             onAccountReady, then load content;
 *   no login, auto reg:    register automatically;
 *   no login, no auto reg: show dialog Login | Register | Auto register.
 * Content loads once the latch is released and a login string is present.
 */
public final class StartupTask implements Runnable 
{
	// Fields
	final main activity;
	
	// Constructor
	public StartupTask(main activity)
	{
		this.activity = activity;
	}
	
	// Implemented methods
	@Override
	public void run()
	{	
		// Keep this off the UI thread: it blocks on the latch and posts all its UI work to the
		// handler.
		try
		{				
    		ApiClient.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_First");	
			
			main.getHandler(this.activity).post(new ShowLoadingTextRunnable(this));
			
          	SharedPreferences prefs = this.activity.getSharedPreferences("login",Context.MODE_PRIVATE);	
          	main.setPrefs(this.activity, new PrefsHelper(prefs));
			String loginStr = main.getPrefsHelper(this.activity).getString("loginstr");
			// Set before branching, so every path sees the stored login string.
			ApiUrlBuilder.loginStr = loginStr;

			
			// This branch needs registered to be false. If it is already true, the last branch
			// does the same work without setting it.
			if(!loginStr.equals("") && !main.registered)  //has reg
			{
				ApiClient.log("ZhuiDebug", "has reg");
				main.registered = true;
				ApiUrlBuilder.loginStr = loginStr;
				
				main.onAccountReady(this.activity);
				main.getLatch().countDown();	
				
        		ApiClient.log("ZhuiDebug", "latch.countDown()");	
			}
			else if(loginStr.equals("") && this.activity.getString(R.string.autoReg).equals("")) //no reg,no reg
			{
				// An empty autoReg resource turns off automatic registration, so the user chooses
				// in a dialog.
				ApiClient.log("ZhuiDebug", "no reg,no reg");				
				
				main.getHandler(this.activity).post(new ShowRegPromptRunnable(this));
			}
			else if(loginStr.equals("") && !this.activity.getString(R.string.autoReg).equals("")) //no reg, auto reg
			{
				ApiClient.log("ZhuiDebug", "no reg,auto reg");
				
				main.getHandler(this.activity).post(new AutoRegRunnable(this));
			}
			else  //has login
			{
				ApiClient.log("ZhuiDebug", "has login");
				ApiUrlBuilder.loginStr = loginStr;							
				
				main.onAccountReady(this.activity);
				main.getLatch().countDown();	
				
        		ApiClient.log("ZhuiDebug", "latch.countDown()");						
			}	
    		ApiClient.log("ZhuiDebug", "latch.await()");	
			// On the dialog and auto-register paths nothing here counts the latch down, so this
			// waits for a release from elsewhere.
			main.getLatch().await();
        	ApiClient.log("ZhuiDebug", "username = " + prefs.getString("username", ""));

			// Content loads only if a login string is set by the time the latch opens.
			if(!ApiUrlBuilder.loginStr.equals(""))
				main.loadContent(this.activity);
		}
		catch(Exception ex)
		{
			// Any failure clears busy and shows the retry or exit dialog through the handler.
			ex.printStackTrace();
			main.setBusy(this.activity, false);
			main.getHandler(this.activity).post(new StartupErrorRunnable(this, ex));
			return;
		}
		ApiClient.log("ZhuiDebug", "StartUpMonitor:ContentLoad_End");
	}
}
