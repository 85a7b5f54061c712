package unnamed;

import android.content.DialogInterface;

/**
 * On cancel, calls cancel() on the same dialog that reported it. As the JavaScript alert's button
 * of ContentChromeClient, it cancels that dialog the same way.
 */
public final class CancelDialogListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
    CancelDialogListener(ContentChromeClient client) {
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.cancel();
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
