package unnamed;

import cn.ralrotra.client2608000.main;

public final class ShowArticleRunnable implements Runnable
{		
	// Fields
	private main activity;
	private ActionItem page;
	
	// Constructor
	public ShowArticleRunnable(main activity, ActionItem page)
	{
		this.activity = activity;
		this.page = page;
	}
	
	// Implemented methods
	@Override
	public void run()
	{
		// Runs the given action item without a module slot.
		ActionDispatcher.runAction(this.activity, this.page, null);
	}
}
