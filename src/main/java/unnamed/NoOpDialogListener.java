package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button listener with an empty body: a click runs no code of its own.
 */
final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
