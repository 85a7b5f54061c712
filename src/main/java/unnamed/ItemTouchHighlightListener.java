/*
 * Highlights an item while pressed: down sets item_pressed, any other event except move sets
 * item_odd, and returning false lets the view's normal click handling still receive the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class ItemTouchHighlightListener
  implements View.OnTouchListener
{
	ItemTouchHighlightListener(TweetListAdapter adapter)
	{
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			view.setBackgroundColor(view.getResources().getColor(R.color.item_pressed));
		else if (event.getAction() != MotionEvent.ACTION_MOVE)
			view.setBackgroundColor(view.getResources().getColor(R.color.item_odd));
		return false;
	}
}
