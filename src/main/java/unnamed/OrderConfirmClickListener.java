/*
 * Asks for confirmation before running an order's second action item. Yes goes to
 * SubmitOrderClickListener, which reads adapter and order from this object, and Cancel goes to
 * CancelDialogListener3. setCancelable(false) stops the dialog from closing except through one of
 * the two buttons.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

 final class OrderConfirmClickListener implements View.OnClickListener {
	
	final OrderListAdapter adapter;
	final OrderInfo order;
	OrderConfirmClickListener(OrderListAdapter listAdapter,OrderInfo orderInfo){
		adapter = listAdapter;
		order = orderInfo;
	}
	
	@Override
public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
		builder.setTitle(adapter.activity.getResources().getString(R.string.tip));
		// The message joins the confirm prompt string, the name of actionItems entry 1 and a
		// question mark, so the order must hold at least two action items.
		builder.setMessage(adapter.activity.getResources().getString(R.string.dialog_ok)+((ActionItem)order.actionItems.get(1)).actionName+"?");
		builder.setPositiveButton(adapter.activity.getResources().getString(R.string.dialog_yes), new SubmitOrderClickListener(this));
		builder.setNegativeButton(adapter.activity.getResources().getString(R.string.dialog_cancel), new CancelDialogListener3(this));
		builder.setCancelable(false);
		builder.show();
	}
}
