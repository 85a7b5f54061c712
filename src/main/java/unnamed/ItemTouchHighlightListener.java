package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class ItemTouchHighlightListener
  implements View.OnTouchListener
{
	ItemTouchHighlightListener(DetailListAdapter adapter)
	{
	}

	/**
	 * Down sets the pressed colour, move keeps it, and other actions restore it. Returning false
	 * lets clicks through.
	 */
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		if (paramMotionEvent.getAction() == 0)
			paramView.setBackgroundColor(paramView.getResources().getColor(R.color.item_pressed));
		else if (paramMotionEvent.getAction() != 2)
			paramView.setBackgroundColor(paramView.getResources().getColor(R.color.item_odd));
		return false;
	}
}
