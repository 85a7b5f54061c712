/*
 * When the loaded icon is tapped, runs the first action in the icon task's list, removes the
 * activity's pending callback and hides the root layout.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.HtmlModeActivity;

/**
 * 图标点击事件监听器
 * 
 */
final class IconClickListener implements android.view.View.OnClickListener {

	private IconLoadTask task;

	IconClickListener(IconLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		// With an empty list the tap does nothing and the icon stays visible.
		if (task.list.size()>0) {
			ActionItem item = (ActionItem) task.list.get(0);
			ActionDispatcher.runAction(task.activity, item, null);
			// Removing the pending callback keeps it from running after the tap has already acted.
			task.activity.handler.removeCallbacks(HtmlModeActivity.getPendingTask(task.activity));
			HtmlModeActivity.getRootLayout(task.activity).setVisibility(View.GONE);
		}
	}

}
