package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2608000.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
    final PersonDetailLoadRunnable owner;
    private Exception error;

    PersonDetailErrorDialog(PersonDetailLoadRunnable owner2, Exception error2) {
        this.owner = owner2;
        this.error = error2;
    }

    /**
     * Any exception from building or showing the dialog is logged and dropped, so the posted task
     * never throws. Close finishes the activity, and retry reruns loading.
     */
    public final void run() {
        try {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(this.owner.view)).setIcon(2130837655).setTitle(2131165223).setMessage(this.error.getMessage()).setPositiveButton(2131165222, new PersonDetailErrorRetryListener(this)).setNegativeButton(2131165224, new PersonDetailErrorCloseListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
