package unnamed;

import android.content.DialogInterface;

/**
 * On cancel, calls cancel() on the same dialog that reported it.
 */
public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.cancel();
    }
}
