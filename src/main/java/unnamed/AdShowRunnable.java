package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.HtmlModeActivity;

/**
 * Shows the ad layer in advInfo's background colour and schedules the pending task.
 */
final class AdShowRunnable implements Runnable {

	private StartupAdRunnable parent;

	AdShowRunnable(StartupAdRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() { 
		HtmlModeActivity.getRootLayout(parent.activity).setBackgroundColor(
				parent.activity.advInfo.bgColor);
		HtmlModeActivity.getRootLayout(parent.activity).setVisibility(View.VISIBLE);
		// delaySeconds is in seconds; the pending task runs after it unless a touch removed it
		// first.
		parent.activity.handler.postDelayed(
				HtmlModeActivity.getPendingTask(parent.activity),
				parent.activity.advInfo.delaySeconds * 1000);
	}
}
