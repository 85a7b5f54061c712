/*
 * Parses a reply whose ActionItem is optional: actionItem stays null when the status fails or the
 * key is absent, and statusInfo is public so callers can check it first.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class OptionalActionItemResponse {
    public ActionItem actionItem;
    public ResponseStatus statusInfo;

    public OptionalActionItemResponse(JSONObject jsonObject) throws JSONException {
        this.statusInfo = new ResponseStatus(jsonObject.has("StatusInfo") ? jsonObject.getJSONObject("StatusInfo") : null);
        if (this.statusInfo.success) {
            this.actionItem = jsonObject.has("ActionItem") ? new ActionItem(jsonObject.getJSONObject("ActionItem")) : null;
        }
    }
}
