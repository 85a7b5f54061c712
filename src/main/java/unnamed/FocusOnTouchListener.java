/*
 * Gives a touched view focus on press and on release if it does not already have it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.main;

public final class FocusOnTouchListener implements View.OnTouchListener
{	
	public FocusOnTouchListener(main activity) 
	{
		super();
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event)
	{	
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if(!view.hasFocus())
			{
				view.requestFocus();
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch and click handling
		// still runs.
		return false;
	} 
}
