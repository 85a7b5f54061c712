/*
 * Runs an order's showDetails action through ActionDispatcher. When the current activity's action
 * carries a FilterType value, that value is appended first.
 */
package unnamed;

import android.view.View;

 /**
  * Opens the order details, carrying over the filter from the current screen's action.
  */
 final class OrderDetailsClickListener implements View.OnClickListener {
	private OrderListAdapter adapter;
	private OrderInfo order;
	OrderDetailsClickListener(OrderListAdapter adapter,OrderInfo order){
		this.adapter = adapter;
		this.order = order;
	}
	
	@Override
	public void onClick(View v) {
		// A copy, so the order's own action does not collect the filter on every tap.
		ActionItem detailsAction = order.showDetails.copy();
		// -1 when the current action carries no filter; the details action then goes out without
		// one.
		int keyIndex = adapter.activity.actionItem.actionParam.indexOf("FilterType=");
		// Only one character after the key is copied. "FilterType=12" passes "1".
		if(keyIndex>=0){	
			// the value follows the "FilterType=" key
			int valueStart = keyIndex + "FilterType=".length();
			// Skips the copy when the key ends the string, so substring never runs past the end.
			if(valueStart < adapter.activity.actionItem.actionParam.length()){
				// A current actionParam of "OrderID=5&FilterType=2" appends "&FilterType=2" to the
				// copied details parameters.
				detailsAction.actionParam+="&FilterType="+adapter.activity.actionItem.actionParam.substring(valueStart,valueStart+1);
			}
		}
		ActionDispatcher.runAction(adapter.activity,detailsAction,null);
	}

}
