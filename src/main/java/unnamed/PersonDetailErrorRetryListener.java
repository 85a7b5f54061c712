package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog owner;

    PersonDetailErrorRetryListener(PersonDetailErrorDialog owner2) {
        this.owner = owner2;
    }

    /**
     * Starts a fresh load thread, then shows progress. The load task dismisses it on success or on
     * exception.
     */
    public final void onClick(DialogInterface arg0, int arg1) {
        new Thread(PersonDetailPageView.getLoadTask(this.owner.owner.view)).start();
        PersonDetailPageView.getProgressDialog(this.owner.owner.view).show();
    }
}
