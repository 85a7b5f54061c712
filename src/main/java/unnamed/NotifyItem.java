/*
 * Reads one notification entry from JSON, taking NotifyID, NotifyTxt and DownURL, each falling
 * back to 0 or an empty string when its key is absent.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotifyItem {
    public int notifyId;
    public String notifyText;
    public String downloadUrl;

    public NotifyItem(JSONObject jsonObject) throws JSONException {
        this.notifyId = 0;
        this.notifyText = "";
        this.downloadUrl = "";
        // A NotifyID that is present but not numeric throws JSONException instead of taking the
        // default.
        this.notifyId = jsonObject.has("NotifyID") ? jsonObject.getInt("NotifyID") : 0;
        this.notifyText = jsonObject.has("NotifyTxt") ? jsonObject.getString("NotifyTxt") : "";
        this.downloadUrl = jsonObject.has("DownURL") ? jsonObject.getString("DownURL") : "";
    }
}
