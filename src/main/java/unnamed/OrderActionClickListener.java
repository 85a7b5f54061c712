/*
 * Runs an order's first action when the first button is clicked, after making sure the action's
 * parameter names the first order item's id, the order id and the seller's uid.
 */
package unnamed;

import android.view.View;

final class OrderActionClickListener implements View.OnClickListener {
    private OrderInfo orderItem;
    private OrderListAdapter adapter;
    
    OrderActionClickListener(final OrderListAdapter adapter, final OrderInfo orderItem) {
        this.adapter = adapter;
        this.orderItem = orderItem;
    }
    
    public final void onClick(final View view) {
        // Each key is added only if absent, and the order's own action item is changed, so later
        // clicks add nothing. For example, "&a=1" becomes "&a=1&itemid=5&OID=7&toUID=9". The
        // indexOf checks are case-sensitive.
        if (((ActionItem) this.orderItem.actionItems.get(0)).actionParam.indexOf("itemid") < 0) {
            ((ActionItem) this.orderItem.actionItems.get(0)).actionParam += "&itemid=" + ((OrderItem) this.orderItem.orderItems.get(0)).itemId;
        }
        if (((ActionItem) this.orderItem.actionItems.get(0)).actionParam.indexOf("OID") < 0) {
            ((ActionItem) this.orderItem.actionItems.get(0)).actionParam += "&OID=" + ((OrderItem) this.orderItem.orderItems.get(0)).oid;
        }
        if (((ActionItem) this.orderItem.actionItems.get(0)).actionParam.indexOf("toUID") < 0) {
            ((ActionItem) this.orderItem.actionItems.get(0)).actionParam += "&toUID=" + this.orderItem.sellerUid;
        }
        ActionDispatcher.runAction(this.adapter.activity, (ActionItem) this.orderItem.actionItems.get(0), null);
    }
}
