/*
 * Hides the HtmlModeActivity root layout by starting a one-second fade from full to zero opacity
 * on it and then setting it to GONE. Unlike FadeOutPhoneGapRunnable, it touches no latch.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2608000.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable{

	private HtmlModeActivity activity;
	
	public FadeOutRunnable(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AlphaAnimation fadeOut = new AlphaAnimation(1.0f,0f);
		fadeOut.setDuration(1000);
		HtmlModeActivity.getRootLayout(activity).startAnimation(fadeOut);
		HtmlModeActivity.getRootLayout(activity).setVisibility(View.GONE);
	}		
}
