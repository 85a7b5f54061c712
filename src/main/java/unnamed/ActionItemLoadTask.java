/*
 * The constructor shows a LoadingDialog right away. doInBackground fetches the item for the stored
 * id, and onPostExecute closes the dialog and runs the item through ActionDispatcher when one was
 * loaded.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Fetches one ActionItem for the given action id in the background, then runs it.
 */
public final class ActionItemLoadTask extends AsyncTask {
    private Context context = null;
    private LoadingDialog dialog = null;
    private int actionId;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadItem();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ActionItem actionItem = (ActionItem) result;
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        if (actionItem != null) {
            ActionDispatcher.runActionFromContext(this.context, actionItem, null);
        }
    }

    /**
     * The id is fixed here, and doInBackground ignores any execute arguments.
     */
    public ActionItemLoadTask(Context context, int actionId) {
        this.context = context;
        this.actionId = actionId;
        this.dialog = LoadingDialog.show(context);
        this.dialog.show();
    }

    private ActionItem loadItem() {
        try {
            // Any exception, whether from the fetch or the field read, is printed and becomes
            // null, so onPostExecute only closes the dialog.
            return ApiClient.fetchActionItem(this.context, false, this.actionId).actionItem;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
