/*
 * Runs on the list view's handler after MessageLoadTask catches an exception, passing the
 * exception's message and the view's activity to showError.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopMessageLastListView;

// 网络请求失败时的处理事件
final class MessageLoadFailureRunnable implements Runnable {
	@Override
	public final void run() {
		WeShopMessageLastListView.showError(this.task.view, WeShopMessageLastListView.getActivity(this.task.view), this.error.getMessage());
	}

	MessageLoadFailureRunnable(MessageLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}
	
	private Exception error;
	
	private MessageLoadTask task;
}
