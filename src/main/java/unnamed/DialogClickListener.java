/*
 * Handles a dialog button press once a load has succeeded, applying the loaded item's UI-control
 * code to the current activity. It can finish the activity, finish it with result 2, or bring main
 * to the front with or without a reload flag.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2608000.main;

/**
 * 对话框单击监听器
 */
final class DialogClickListener implements DialogInterface.OnClickListener {

	/**
	 * 控制器
	 */
	private ActionResultRunnable controller;
	
	/**
	 * 初始化对话框单击监听器
	 * @param controller 控制器
	 */
	DialogClickListener(final ActionResultRunnable controller) {
		this.controller = controller;
	}
	
	/**
	 * Runs the same action for every button; the button index is not checked.
	 */
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// 只有操作成功，才会执行后续操作
		if (this.controller.response.status.success) {
			// 根据不同的UI控制标志，对UI进行不同的操作
			switch (this.controller.loadThread.item.uiControl) {
			case 1:
				// 仅仅关闭Activity
				this.controller.loadThread.activity.finish();
				break;
			case 6:
				// 设置结果代码后关闭Activity
				this.controller.loadThread.activity.setResult(2);
				this.controller.loadThread.activity.finish();
				break;
			case 7:
				// 返回主页面
				Intent launchIntent = new Intent(this.controller.loadThread.activity, main.class);
				// CLEAR_TOP with SINGLE_TOP closes activities above an existing main in the task
				// and delivers the intent to that instance instead of creating a new one. The
				// current activity is not finished explicitly here.
				launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				this.controller.loadThread.activity.startActivity(launchIntent);
				break;
			case 8:
				// 重新加载根Activity
				launchIntent = new Intent(this.controller.loadThread.activity, main.class);
				launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Unlike case 7, no SINGLE_TOP flag is added, and RELOAD is set to true as an
				// intent extra.
				launchIntent.putExtra("RELOAD", true);
				this.controller.loadThread.activity.startActivity(launchIntent);
				break;
			// Any other code, 0 included, does nothing.
			default:
				break;
			}
		}
	}
}
