/*
 * Dialog button listener that dismisses the clicked dialog; the order view passed to its
 * constructor is not kept either.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.WeShopMyOrderView;

public final class DismissOrderDialogListener implements DialogInterface.OnClickListener {
    public DismissOrderDialogListener(final WeShopMyOrderView view) {
    }
    
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
