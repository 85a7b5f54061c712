/*
 * Parses a JSON reply: the StatusInfo object feeds ResponseStatus, and ActionItem is read only on
 * success.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionItemResponse {
    public ActionItem actionItem;
    private ResponseStatus statusInfo;

    public ActionItemResponse(JSONObject jsonObject) throws JSONException {
        // The default item stays when the status fails, so actionItem is never null once
        // construction succeeds.
        this.actionItem = new ActionItem();
        this.statusInfo = new ResponseStatus(jsonObject.has("StatusInfo") ? jsonObject.getJSONObject("StatusInfo") : null);
        if (this.statusInfo.success) {
            this.actionItem = new ActionItem(jsonObject.getJSONObject("ActionItem"));
        }
    }
}
