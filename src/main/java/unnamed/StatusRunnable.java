/*
 * Shows a status to the user when run. If the status carries suggested action items, it opens
 * AlertDialogActivity for a result, passing the return code, the success flag, and the first
 * suggestion's UI control and item. Otherwise it shows a plain alert with the given message and a
 * close button.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client2608000.component.AlertDialogActivity;

import java.io.Serializable;

final class StatusRunnable implements Runnable {
    private ResponseStatus status;
    private Activity activity;
    private String message;

    StatusRunnable(ResponseStatus status, Activity activity, String message) {
        this.status = status;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        if (status != null && status.suggestActionItems != null && status.suggestActionItems.size() > 0) {
            Intent intent = new Intent(activity, AlertDialogActivity.class);
            intent.putExtra("ReturnCode", status.returnCode);
            intent.putExtra("Status", status.success);
            intent.putExtra("UIControl", ((ActionItem) status.suggestActionItems.get(0)).uiControl);
            // The cast to Serializable lets the ActionItem travel as an intent extra; only the
            // first suggestion is sent.
            intent.putExtra("ActionItem", (Serializable) status.suggestActionItems.get(0));
            activity.startActivityForResult(intent, 60234);
        } else {
            new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.tip).setMessage(message)
                    .setNegativeButton(R.string.dialog_close, new CancelClickListener(this)).show();
        }
    }
}
