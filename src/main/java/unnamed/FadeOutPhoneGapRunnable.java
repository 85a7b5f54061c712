/*
 * Hides the PhoneGap splash screen. It starts a one-second fade on the splash view, sets the
 * splash layout to GONE, then counts down the shared ready latch so anything waiting on it can
 * continue.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2608000.PhoneGap;

public final class FadeOutPhoneGapRunnable implements Runnable{

	private PhoneGap activity;
	
	public FadeOutPhoneGapRunnable(PhoneGap activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AlphaAnimation fadeOut = new AlphaAnimation(1.0f,0f);
		fadeOut.setDuration(1000);
		PhoneGap.getSplashView(activity).startAnimation(fadeOut);
		PhoneGap.getSplashLayout(activity).setVisibility(View.GONE);
		// Counted down last, so waiters resume only after the splash layout is hidden.
		PhoneGap.getReadyLatch().countDown();
	}

}
