/*
 * Applies a fetched page of conversations to the message list view. The page's items are appended
 * to the view's message list. Page 2 and later only notify the existing adapter, while page 1 gets
 * a new MessageListAdapter over that list, set on the list view.
 */
package unnamed;

import android.view.View;
import cn.ralrotra.client2608000.view.WeShopMessageLastListView;

import java.util.List;

public final class MessageListRefresher implements Runnable {
    private WeShopMessageLastListView view;
    
    public MessageListRefresher(final WeShopMessageLastListView view) {
        this.view = view;
    }
    
    public final void run() {
        // The loading footer hides even when the page is empty.
        WeShopMessageLastListView.getLoadingView(this.view).setVisibility(View.GONE);
        // An empty page adds nothing and leaves the adapter untouched.
        if (WeShopMessageLastListView.getResult(this.view).lastMsgItems.size() > 0) {
            for (final Conversation element : (List<Conversation>) WeShopMessageLastListView.getResult(this.view).lastMsgItems) {
                WeShopMessageLastListView.getMessageList(this.view).add(element);
            }
            if (WeShopMessageLastListView.getPageIndex(this.view) > 1) {
                // Notifying is enough because the adapter holds the same list that was just
                // appended to.
                WeShopMessageLastListView.getAdapter(this.view).notifyDataSetChanged();
            }
            else {
                WeShopMessageLastListView.setAdapter(this.view, new MessageListAdapter(this.view, WeShopMessageLastListView.getActivity(this.view), WeShopMessageLastListView.getPageCache(this.view), WeShopMessageLastListView.getMessageList(this.view)));
                WeShopMessageLastListView.getListView(this.view).setAdapter(WeShopMessageLastListView.getAdapter(this.view));
            }
        }
    }
}
