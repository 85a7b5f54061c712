package unnamed;

import android.view.View;

 /**
  * Opens the order details, carrying over the filter from the current screen's action.
  */
 final class FilterTypeClickListener implements View.OnClickListener {
	private OrderListAdapter page;
	private OrderInfo data;
	FilterTypeClickListener(OrderListAdapter orderlistadapter,OrderInfo info){
		page = orderlistadapter;
		data = info;
	}
	
	@Override
	public void onClick(View v) {
		// A copy, so the order's own action does not collect the filter on every tap.
		ActionItem ai = data.showDetails.copy();
		int currFilterType = page.activity.actionItem.actionParam.indexOf("FilterType=");
		// Only one character after the key is copied. "FilterType=12" passes "1".
		if(currFilterType>=0){	
			// the value follows the "FilterType=" key
			int valueStart = currFilterType + "FilterType=".length();
			// Skips the copy when the key ends the string, so substring never runs past the end.
			if(valueStart < page.activity.actionItem.actionParam.length()){
				ai.actionParam+="&FilterType="+page.activity.actionItem.actionParam.substring(valueStart,valueStart+1);
			}
		}
		ActionDispatcher.runAction(page.activity,ai,null);
	}

}
