/*
 * Fades the overlay from fully opaque to transparent over one second and marks it gone.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2608000.main;

public final class HideMainViewRunnable implements Runnable
{
	// Fields
	private main activity;
	
	// Constructor
	public HideMainViewRunnable(main activity)
	{
		this.activity = activity;
	}
	
	// Implemented methods
	@Override
	public void run()
	{
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f,0.0f);	
        fadeOut.setDuration(1000);							
        main.getOverlay(this.activity).startAnimation(fadeOut);
        
        // No listener waits for the fade to finish; visibility becomes GONE in the same call that
        // starts the animation.
        main.getOverlay(this.activity).setVisibility(View.GONE);
	}
}
