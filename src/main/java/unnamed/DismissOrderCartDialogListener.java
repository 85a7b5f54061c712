/*
 * A dialog button handler for the order cart page. It ignores which button was pressed and has no
 * fields, so it can be shared between buttons and dialogs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.WeShopOrderCartView;

/**
 * Only closes the dialog. The constructor argument is not used.
 */
public final class DismissOrderCartDialogListener implements android.content.DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    public DismissOrderCartDialogListener(WeShopOrderCartView view)
    {
    }
}
