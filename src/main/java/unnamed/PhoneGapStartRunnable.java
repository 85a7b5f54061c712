/*
 * Both runnables go through runOnUiThread in this order from whichever thread runs this, so
 * registration comes before the URL load. Each gets this runnable to reach phoneGap.
 */
package unnamed;

import cn.ralrotra.client2608000.PhoneGap;

/**
 * Starts a PhoneGap page after its splash is up: registers the plug-in, then loads the URL, both
 * on the UI thread.
 */
public final class PhoneGapStartRunnable implements Runnable {
	final PhoneGap phoneGap;

	public PhoneGapStartRunnable(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}

	public final void run() {
		phoneGap.runOnUiThread(new PluginRegisterRunnable(this));
		phoneGap.runOnUiThread(new LoadUrlRunnable(this));
	}
}
