package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.WeShopEvaluationView;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
	
	/**
	 * The view argument is not kept. Any button only dismisses the dialog.
	 */
	public DismissClickListener2(WeShopEvaluationView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
