/*
 * Runs the first action item of a content list, adding a module slot that carries the whole list
 * when there is more than one item.
 */
package unnamed;

import cn.ralrotra.client2608000.main;

public final class ShowPagesRunnable implements Runnable
{		
	// Fields
	private main activity;
	private ZoneItem contentList;
	
	// Consructor
	public ShowPagesRunnable(main activity, ZoneItem contentList)
	{
		this.activity = activity;
		this.contentList = contentList;
	}
	
	// Implemented methods
	@Override
	public void run()
	{
		// Several items: item 0 runs with a slot holding all of them, e.g. three items run item 0
		// with a three-item slot; an empty list does nothing.
		if(this.contentList.actionItems.size() > 1)
		{									
			ZoneItem allItems = new ZoneItem();
			// The new ZoneItem shares the same list object, so later changes to either list show
			// in both.
			allItems.actionItems = this.contentList.actionItems;

			ModuleSlot slot = new ModuleSlot(true, allItems, null);

			ActionDispatcher.runAction(this.activity, (ActionItem)this.contentList.actionItems.get(0), slot);
		}
		else if(this.contentList.actionItems.size() == 1)
		{
			ActionDispatcher.runAction(this.activity, (ActionItem)this.contentList.actionItems.get(0), null);
		}
	}
}
