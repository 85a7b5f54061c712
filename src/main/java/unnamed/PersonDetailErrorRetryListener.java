/*
 * Acts as the retry button of the person detail error dialog: it restarts the page's load task and
 * shows progress.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog owner;

    PersonDetailErrorRetryListener(PersonDetailErrorDialog owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The load task runs on a new thread. Its loading flag was cleared before the error was
        // posted, so this run is not skipped.
        new Thread(PersonDetailPageView.getLoadTask(this.owner.owner.view)).start();
        PersonDetailPageView.getProgressDialog(this.owner.owner.view).show();
    }
}
