/*
 * Shows the message of an exception from LoginTask as a long toast, using the activity reached
 * through the task's two owner links.
 */
package unnamed;

import android.widget.Toast;

final class ShowExceptionRunnable implements Runnable {
    private LoginTask task;
    private Exception e;

    ShowExceptionRunnable(LoginTask task, Exception e) {
        this.task = task;
        this.e = e;
    }

    @Override
    public void run() {
        Toast.makeText(this.task.owner.owner.activity, this.e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
