package unnamed;

import android.widget.Toast;

/**
 * Shows the login server's status message as a long toast.
 */
final class ShowResultRunnable implements Runnable {
    private LoginTask task;
    private LoginResponse result;

    ShowResultRunnable(LoginTask task, LoginResponse result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        Toast.makeText(this.task.owner.owner.activity, this.result.status.returnCode, Toast.LENGTH_LONG).show();
    }
}
