/*
 * Shows the outcome of an ActionLoadThread's request on that thread's activity. With no suggested
 * action items it shows a plain alert that carries the return code. Otherwise it starts
 * AlertDialogActivity with the status and the first suggestion, and expects a result back.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.component.AlertDialogActivity;

import java.io.Serializable;

final class ActionResultRunnable implements Runnable {
    final ActionItemsResponse response;
    final ActionLoadThread loadThread;

    ActionResultRunnable(ActionLoadThread actionLoadThread, ActionItemsResponse actionItemsResponse) {
        this.loadThread = actionLoadThread;
        this.response = actionItemsResponse;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A null or empty suggestion list falls back to the simple dialog, and the method returns.
        if (this.response.status.suggestActionItems == null || this.response.status.suggestActionItems.size() <= 0) {
            new AlertDialog.Builder(this.loadThread.activity).setIcon(R.drawable.icon_dialog_alert).setTitle(R.string.dialog_information).setMessage(this.response.status.returnCode).setNegativeButton(R.string.dialog_close, new DialogClickListener(this)).show();
            return;
        }
        Intent intent = new Intent(this.loadThread.activity, AlertDialogActivity.class);
        intent.putExtra("ReturnCode", this.response.status.returnCode);
        intent.putExtra("Status", this.response.status.success);
        // Only the first suggestion is sent, both its uiControl and the whole item.
        intent.putExtra("UIControl", ((ActionItem) this.response.status.suggestActionItems.get(0)).uiControl);
        intent.putExtra("ActionItem", (Serializable) this.response.status.suggestActionItems.get(0));
        // The activity's onActivityResult must match this request code, 60234, to pick up the
        // reply.
        this.loadThread.activity.startActivityForResult(intent, 60234);
    }
}
