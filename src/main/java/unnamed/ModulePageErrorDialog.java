package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2608000.view.ModulePageView;

final class ModulePageErrorDialog implements Runnable {
    final ModulePageFetchRunnable owner;
    private Exception error;

    ModulePageErrorDialog(ModulePageFetchRunnable owner2, Exception error2) {
        this.owner = owner2;
        this.error = error2;
    }

    /**
     * Shows the exception message with two choices: retry reruns the load task, and close finishes
     * the activity.
     */
    public final void run() {
        new AlertDialog.Builder(ModulePageView.getActivity(this.owner.view)).setIcon(2130837655).setTitle(2131165223).setMessage(this.error.getMessage()).setPositiveButton(2131165222, new ErrorDialogRetryListener2(this)).setNegativeButton(2131165271, new ErrorDialogCloseListener(this)).show();
    }
}
