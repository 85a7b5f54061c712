/*
 * Shows a text message from ChangeUsernameTask, such as the server's return code, as a long toast
 * on the form's activity.
 */
package unnamed;

import android.widget.Toast;

final class ShowMessageRunnable implements Runnable {
    private ChangeUsernameTask task;
    private String message;

    ShowMessageRunnable(ChangeUsernameTask task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(task.form.parent.activity, message, Toast.LENGTH_LONG).show();
    }
}
