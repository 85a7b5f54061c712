/*
 * Shows the exception from a failed module page fetch as an alert that offers retry and exit. The
 * fetch posts it to the page's main handler, so the dialog is built there and not on the fetch
 * thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2608000.view.ModulePageView;

final class ModulePageErrorDialog implements Runnable {
    /**
     * Kept so that both button listeners can reach the page view through the fetch runnable.
     */
    final ModulePageFetchRunnable owner;
    private Exception error;

    ModulePageErrorDialog(ModulePageFetchRunnable owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    public final void run() {
        new AlertDialog.Builder(ModulePageView.getActivity(this.owner.view)).setIcon(R.drawable.dialog_icon).setTitle(R.string.tip).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new ErrorDialogRetryListener2(this)).setNegativeButton(R.string.dialog_exit, new ErrorDialogCloseListener(this)).show();
    }
}
