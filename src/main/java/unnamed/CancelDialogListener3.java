/*
 * Negative button of the dialog built by OrderConfirmClickListener; it only dismisses the dialog
 * and ignores the listener passed in.
 */
package unnamed;

import android.content.DialogInterface;

 final class CancelDialogListener3 implements DialogInterface.OnClickListener {
	
	CancelDialogListener3(OrderConfirmClickListener listener){
		
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
    	dialog.dismiss();
	}

}
