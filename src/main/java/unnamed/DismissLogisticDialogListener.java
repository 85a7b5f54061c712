/*
 * Dialog button listener that dismisses the dialog it was clicked in; the logistic view given to
 * the constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.WeShopLogisticView;

public final class DismissLogisticDialogListener implements DialogInterface.OnClickListener {
    public DismissLogisticDialogListener(final WeShopLogisticView view) {
    }
    
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
