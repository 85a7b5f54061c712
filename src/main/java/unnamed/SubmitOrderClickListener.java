/*
 * Yes button of the order confirmation dialog. Before running the second action, it makes sure
 * that action's param carries itemid and OID from the first order item. It also makes sure the
 * first action's param carries toUID with the seller uid, appending each key only when its name is
 * not already found in the string. It then marks the second action selected and runs it with
 * progress through ActionDispatcher.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.WeShopMyOrderView;

 final class SubmitOrderClickListener implements DialogInterface.OnClickListener {
	
	private OrderConfirmClickListener owner;
	SubmitOrderClickListener(OrderConfirmClickListener listener){
		owner = listener;
	}
	
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //如果没有，则附带进去
        if(((ActionItem)owner.order.actionItems.get(1)).actionParam.indexOf("itemid")<0){
        	((ActionItem)owner.order.actionItems.get(1)).actionParam+="&itemid="+((OrderItem)owner.order.orderItems.get(0)).itemId;
        }
        if(((ActionItem)owner.order.actionItems.get(1)).actionParam.indexOf("OID")<0){
        	((ActionItem)owner.order.actionItems.get(1)).actionParam+="&OID="+((OrderItem)owner.order.orderItems.get(0)).oid;
        }
        if(((ActionItem)owner.order.actionItems.get(0)).actionParam.indexOf("toUID")<0){
        	((ActionItem)owner.order.actionItems.get(0)).actionParam+="&toUID="+owner.order.sellerUid;
        }
        ((ActionItem)owner.order.actionItems.get(1)).selected=true;
        ActionDispatcher.runActionWithProgress(owner.adapter.activity, (ActionItem)owner.order.actionItems.get(1), WeShopMyOrderView.getActionExtra(owner.adapter.view), null, null);
  }
}
