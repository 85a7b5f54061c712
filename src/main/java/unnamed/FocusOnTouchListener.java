package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.main;

/**
 * Requests focus on press and release; returning false still lets the view handle the touch
 * itself.
 */
public final class FocusOnTouchListener implements View.OnTouchListener
{	
	public FocusOnTouchListener(main activity) 
	{
		super();
	}
	
	@Override
	public boolean onTouch(View arg0, MotionEvent arg1)
	{	
		switch(arg1.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if(!arg0.hasFocus())
			{
				arg0.requestFocus();
			}
			break;
		}
		return false;
	} 
}
