/*
 * Shows the exception from a failed person detail load as an alert offering retry and close. The
 * load runnable posts it to the page's handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2608000.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
    final PersonDetailLoadRunnable owner;
    private Exception error;

    PersonDetailErrorDialog(PersonDetailLoadRunnable owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    public final void run() {
        // Any failure while building or showing the dialog is printed and dropped, so no dialog
        // appears and the runnable simply ends.
        try {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(this.owner.view)).setIcon(R.drawable.dialog_icon).setTitle(R.string.tip).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new PersonDetailErrorRetryListener(this)).setNegativeButton(R.string.dialog_close, new PersonDetailErrorCloseListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
