/*
 * Passes the return code of the response the view currently holds to the view's showError,
 * together with the view's activity; the view is reached through the MessageLoadTask.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopMessageLastListView;

// 请求返回失败状态时显示其中的提示信息
final class MessageLoadStatusRunnable implements Runnable {
	@Override
	public final void run() {
		WeShopMessageLastListView.showError(this.task.view, WeShopMessageLastListView.getActivity(this.task.view), WeShopMessageLastListView.getResult(this.task.view).statusInfo.returnCode);
	}

	MessageLoadStatusRunnable(MessageLoadTask task) {
		this.task = task;
	}
	
	private MessageLoadTask task;
}
