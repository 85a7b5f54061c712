package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.main;

public final class ActivityBackgroundRunnable implements Runnable 
{		
	private main activity;
	
	public ActivityBackgroundRunnable(main activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		main.getOverlay(this.activity).setBackgroundColor(main.getState(this.activity).overlayStyle.bgColor);	

		main.getOverlay(this.activity).setVisibility(View.VISIBLE);
		
		// Schedules the hide runnable after overlayStyle.delaySeconds, so the overlay stays visible
		// with this colour for that long.
		main.getHandler(this.activity).postDelayed(main.getHideRunnable(this.activity), main.getState(this.activity).overlayStyle.delaySeconds * 1000);
	}
}
