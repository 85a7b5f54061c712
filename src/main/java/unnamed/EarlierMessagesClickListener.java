/*
 * Click handler on the message history list. It shows the clicked view's progress child, lets
 * WeShopMessageHistroyListView prepare the load, and only then runs that view's load runnable on a
 * new thread, reaching the view through the MessageHistoryAdapter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.WeShopMessageHistroyListView;

// 刷新的用户响应事件
final class EarlierMessagesClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {

		view.findViewById(R.id.progress).setVisibility(View.VISIBLE);
		WeShopMessageHistroyListView.prepareLoad(this.parent.view);

		new Thread(WeShopMessageHistroyListView.getLoadRunnable(this.parent.view)).start();
	}

	EarlierMessagesClickListener(MessageHistoryAdapter parent) {
		this.parent = parent;
	}

	private MessageHistoryAdapter parent;
}
