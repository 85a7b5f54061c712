/*
 * Touching the startup ad's root layout cancels the activity's pending delayed task and hides the
 * layout at once. It returns true, so the touch is consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.HtmlModeActivity;

final class AdTouchListener implements View.OnTouchListener {

	private StartupAdRunnable task;

	AdTouchListener(StartupAdRunnable parent) {
		task = parent;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		task.activity.handler.removeCallbacks(HtmlModeActivity.getPendingTask(task.activity));
		HtmlModeActivity.getRootLayout(task.activity).setVisibility(View.GONE);
		return true;
	}
}
