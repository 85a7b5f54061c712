/*
 * Dispatches one action item on the activity with no module slot, so the call can be posted to a
 * handler and run later.
 */
package unnamed;

import cn.ralrotra.client2608000.main;

public final class ShowArticleRunnable implements Runnable
{		
	// Fields
	private main activity;
	private ActionItem item;
	
	// Constructor
	public ShowArticleRunnable(main activity, ActionItem item)
	{
		this.activity = activity;
		this.item = item;
	}
	
	// Implemented methods
	@Override
	public void run()
	{
		ActionDispatcher.runAction(this.activity, this.item, null);
	}
}
