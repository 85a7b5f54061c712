/*
 * Starts a RegisterTask for the startup activity when posted, with debug log lines marking the
 * start and hand-off of automatic registration.
 */
package unnamed;

final class AutoRegRunnable implements Runnable 
{
	// Fields
	private StartupTask startup;
	
	//Constructor
	AutoRegRunnable(StartupTask startup)
	{
		this.startup = startup;
	}
	
	// Implemented methods
	@Override
	public void run()
	{
		ApiClient.log("ZhuiDebug", "StartUpMonitor:AutoReg_Start");			
		new RegisterTask(this.startup.activity).execute();
		ApiClient.log("ZhuiDebug", "StartUpMonitor:AutoReg_End");			
	}
}
