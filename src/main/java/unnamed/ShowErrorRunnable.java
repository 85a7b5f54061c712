package unnamed;

import android.widget.Toast;

/**
 * Shows a failed change's exception message as a long toast.
 */
final class ShowErrorRunnable implements Runnable {
    private ChangeUsernameTask task;
    private Exception e;

    ShowErrorRunnable(ChangeUsernameTask task, Exception e) {
        this.task = task;
        this.e = e;
    }

    @Override
    public void run() {
        Toast.makeText(this.task.form.parent.activity, this.e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
