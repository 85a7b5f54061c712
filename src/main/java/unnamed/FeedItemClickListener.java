/*
 * On click, runs the timeline item's more action through ActionDispatcher in the activity of the
 * enclosing PersonDetailBindRunnable.
 */
package unnamed;

import android.view.View;

final class FeedItemClickListener implements View.OnClickListener {
	private PersonDetailBindRunnable outer;
	private Timeline item;
	
	FeedItemClickListener(PersonDetailBindRunnable outer, Timeline item)
	{
		this.outer = outer;
		this.item = item;
	}
	
	public final void onClick(View view)
	{
		ActionDispatcher.runAction(outer.activity, item.more, null);
	}
}
