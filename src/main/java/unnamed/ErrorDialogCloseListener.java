/*
 * Acts as the exit button of the module page error dialog and finishes the activity that hosts the
 * page.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.ModulePageView;

final class ErrorDialogCloseListener implements DialogInterface.OnClickListener {
    private ModulePageErrorDialog owner;

    ErrorDialogCloseListener(ModulePageErrorDialog owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The page is reached through the dialog's owning fetch runnable, so the whole screen
        // closes, not only the dialog.
        ModulePageView.getActivity(this.owner.owner.view).finish();
    }
}
