/*
 * Acts as the retry button of the module page error dialog: it shows progress again and reruns the
 * page's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.ModulePageView;

final class ErrorDialogRetryListener2 implements DialogInterface.OnClickListener {
    private ModulePageErrorDialog owner;

    ErrorDialogRetryListener2(ModulePageErrorDialog owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getProgressDialog(this.owner.owner.view).show();
        // The fetch runnable clears the loading flag before it posts the error, so this rerun is
        // not skipped by its loading check.
        new Thread(ModulePageView.getLoadTask(this.owner.owner.view)).start();
    }
}
