/*
 * Reloads the latest-messages list from its first page when a child screen returns result code
 * 60235; any other result leaves the list untouched.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2608000.view.WeShopMessageLastListView;

// 请求结果处理回调
public final class MessageListResultListener implements ActivityResultCallback {
	@Override
	public final void handleResult(int requestCode, int resultCode, Intent data) {
		// Only this result code triggers a reload. Items are cleared and the page index reset to 1
		// before fetching, so the list refills from the top.
		if (resultCode == 60235) {
			WeShopMessageLastListView.getMessageList(this.view).clear();
			WeShopMessageLastListView.getAdapter(this.view).notifyDataSetChanged();
			
			WeShopMessageLastListView.setPageIndex(this.view, 1);
			// The fetch runs the view's load task on a new thread, so the cleared list stays empty
			// until that task fills it.
			new Thread(WeShopMessageLastListView.getLoadTask(this.view)).start();
		}
	}

	public MessageListResultListener(WeShopMessageLastListView view) {
		this.view = view;
	}

	// 原始视图
	private WeShopMessageLastListView view;
}
