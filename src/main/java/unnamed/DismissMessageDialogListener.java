/*
 * A dialog button handler for the message list page. It holds no fields, so one instance can be
 * attached to several buttons or dialogs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.WeShopMessageLastListView;

/**
 * Closes the dialog. The constructor argument is not kept.
 */
public final class DismissMessageDialogListener implements DialogInterface.OnClickListener {
    public DismissMessageDialogListener(final WeShopMessageLastListView view) {
    }
    
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
