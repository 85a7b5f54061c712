/*
 * Opens a conversation when a last-message row is clicked, by dispatching an action of type 240
 * from the adapter's activity.
 */
package unnamed;

import android.view.View;

final class MessageItemClickListener implements View.OnClickListener {
    private Conversation item;
    private MessageListAdapter adapter;
    
    MessageItemClickListener(final MessageListAdapter adapter, final Conversation item) {
        this.adapter = adapter;
        this.item = item;
    }
    
    public final void onClick(final View view) {
        final ActionItem actionItem = new ActionItem();
        actionItem.actionType = 240;
        // For uid 42 the parameter reads "&ToUID=42&ItemId=0".
        actionItem.actionParam = "&ToUID=" + this.item.uid + "&ItemId=0";
        ActionDispatcher.runAction(this.adapter.activity, actionItem, null);
    }
}
