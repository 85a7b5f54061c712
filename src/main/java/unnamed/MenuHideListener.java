/*
 * Tracks a menu bar's hide animation: the bar is flagged as animating when it starts, and when it
 * ends it is marked not shown and no longer animating.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2608000.view.BaseMenuBar;

public final class MenuHideListener implements Animation.AnimationListener 
{
	private BaseMenuBar menuBar;
	
	public MenuHideListener(BaseMenuBar menuBar)
	{
		this.menuBar = menuBar;		
	}
	
	@Override
	public void onAnimationEnd(Animation anim) 
	{
		// Shown is cleared only at the end, so while the animation plays the bar still counts as
		// shown.
		BaseMenuBar.setShown(this.menuBar, false);
		BaseMenuBar.setAnimating(this.menuBar, false);
	}

	@Override
	public void onAnimationRepeat(Animation anim) 
	{
		
	}

	@Override
	public void onAnimationStart(Animation anim) 
	{
		BaseMenuBar.setAnimating(this.menuBar, true);	
	}		
}
