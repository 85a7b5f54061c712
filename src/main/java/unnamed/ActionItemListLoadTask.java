/*
 * Fetches a ZoneItem on a background thread while a LoadingDialog is shown, then runs the first of
 * its action items through ActionDispatcher. The constructor shows the dialog at once, before
 * execute is called, and onPostExecute closes it whatever the outcome. The execute arguments are
 * an integer id and a boolean flag, both passed on to ApiClient.fetchZoneItem.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

public final class ActionItemListLoadTask extends AsyncTask {
    private Context context = null;
    private LoadingDialog dialog = null;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadItems(params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        ZoneItem zoneItem = (ZoneItem) result;
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        // A null result from a failed fetch, or an empty list, leaves nothing to do beyond closing
        // the dialog.
        if (zoneItem != null && zoneItem.actionItems != null && zoneItem.actionItems.size() > 0) {
            if (zoneItem.actionItems.size() > 1) {
                // With two or more items, a new ZoneItem holding the same list goes into a
                // ModuleSlot and is passed with the first item; a single item runs with no slot.
                ZoneItem slotZone = new ZoneItem();
                slotZone.actionItems = zoneItem.actionItems;
                ModuleSlot moduleSlot = new ModuleSlot(true, slotZone, null);
                ActionDispatcher.runActionFromContext(this.context, (ActionItem) zoneItem.actionItems.get(0), moduleSlot);
            } else if (zoneItem.actionItems.size() == 1) {
                ActionDispatcher.runActionFromContext(this.context, (ActionItem) zoneItem.actionItems.get(0), null);
            }
        }
    }

    public ActionItemListLoadTask(Context context) {
        this.context = context;
        this.dialog = LoadingDialog.show(this.context);
        this.dialog.show();
    }

    private ZoneItem loadItems(Object... params) {
        try {
            // Missing or malformed params throw inside the try, show the error and give null;
            // parseBoolean reads anything but "true" (any case) as false.
            return ApiClient.fetchZoneItem(this.context, Integer.parseInt(params[0].toString()), Boolean.parseBoolean(params[1].toString()), false);
        } catch (Exception e) {
            // This error path casts the context, so the task must be constructed with an Activity.
            ActionDispatcher.postDeferredMessage((Activity) this.context, e.getMessage(), null);
            return null;
        }
    }
}
