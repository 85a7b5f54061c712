/*
 * A dialog handler for the evaluation page with no fields, so one instance can be shared between
 * buttons and between dialogs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.WeShopEvaluationView;

public final class DismissEvaluationDialogListener implements DialogInterface.OnClickListener {
	
	/**
	 * The view argument is not kept. Any button only dismisses the dialog.
	 */
	public DismissEvaluationDialogListener(WeShopEvaluationView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
