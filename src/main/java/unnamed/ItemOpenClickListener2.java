/*
 * On click, runs the action of the given ActionButton through ActionDispatcher, using the activity
 * of the enclosing PersonDetailBindRunnable.
 */
package unnamed;

import android.view.View;

final class ItemOpenClickListener2 implements View.OnClickListener {
	private PersonDetailBindRunnable outer;
	  private ActionButton item;
	  
	ItemOpenClickListener2(PersonDetailBindRunnable outer, ActionButton item)
	  {
	    this.outer = outer;
	    this.item = item;
	  }
	
	  public final void onClick(View view)
	  {
	    ActionDispatcher.runAction(outer.activity, this.item.action, null);
	  }
}
