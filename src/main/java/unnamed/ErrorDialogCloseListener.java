package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.ModulePageView;

final class ErrorDialogCloseListener implements DialogInterface.OnClickListener {
    private ModulePageErrorDialog owner;

    ErrorDialogCloseListener(ModulePageErrorDialog owner2) {
        this.owner = owner2;
    }

    /**
     * Closing after a load error finishes the whole activity, not just the dialog.
     */
    public final void onClick(DialogInterface arg0, int arg1) {
        ModulePageView.getActivity(this.owner.owner.view).finish();
    }
}
