/*
 * Handles a click on a logistics tab. This listener's request becomes the selected item, the tabs
 * are rebound from the whole list, and a new thread queries logistics for that request.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener {
    final WeShopLogisticView view;
    private List items;
    final ActionItem request;
    
    public LogisticItemClickListener(final WeShopLogisticView view, final List items, final ActionItem request) {
        this.view = view;
        this.items = items;
        this.request = request;
    }
    
    public final void onClick(final View view) {
        // Clearing every flag first leaves at most one tab selected.
        for (int i = 0; i < this.items.size(); ++i) {
            ((ActionItem) this.items.get(i)).selected = false;
        }
        this.request.selected = true;
        this.view.bindTabs(this.items, WeShopLogisticView.getTabLayout(this.view));
        new Thread(new LogisticQueryRunnable(this)).start();
    }
}
