package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.HtmlModeActivity;

/**
 * Shows the ad layer in advInfo's background colour and schedules the pending task.
 */
final class AdShowRunnable implements Runnable {

	private StartupAdRunnable acceptor;

	AdShowRunnable(StartupAdRunnable p) {
		acceptor = p;
	}

	@Override
	public final void run() { 
		HtmlModeActivity.getRootLayout(acceptor.activity).setBackgroundColor(
				acceptor.activity.advInfo.bgColor);
		HtmlModeActivity.getRootLayout(acceptor.activity).setVisibility(View.VISIBLE);
		// delaySeconds is in seconds; the pending task runs after it unless a touch removed it
		// first.
		acceptor.activity.handler.postDelayed(
				HtmlModeActivity.getPendingTask(acceptor.activity),
				acceptor.activity.advInfo.delaySeconds * 1000);
	}
}
