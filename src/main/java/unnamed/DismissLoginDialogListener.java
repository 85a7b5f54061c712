/*
 * Dialog button listener that takes a login view without storing it and whose click handler has an
 * empty body.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.WeShopLoginView;

public final class DismissLoginDialogListener implements DialogInterface.OnClickListener {
    public DismissLoginDialogListener(final WeShopLoginView view) {
    }
    
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
