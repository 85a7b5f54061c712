/*
 * Parses an update reply. On success it reads the last id, new count, new content, type and id,
 * each with a default when its key is absent.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ZhuiNewsResponse {
    public String lastId;
    public String content;
    public int zhuiType;
    public int zhuiId;
    public int newCount;
    public ResponseStatus statusInfo;

    public ZhuiNewsResponse(JSONObject jsonObject) throws JSONException {
        this.lastId = "";
        this.content = "";
        this.zhuiType = 0;
        this.zhuiId = 0;
        this.newCount = 0;
        // Unlike the other responses, StatusInfo is required here: a missing key makes
        // getJSONObject throw JSONException.
        this.statusInfo = new ResponseStatus(jsonObject.getJSONObject("StatusInfo"));
        if (this.statusInfo.success) {
            // An absent NewLastID becomes "0" on success, while a failed status leaves lastId
            // empty, so callers can tell the two apart.
            this.lastId = jsonObject.has("NewLastID") ? jsonObject.getString("NewLastID") : "0";
            this.newCount = jsonObject.has("NewCount") ? jsonObject.getInt("NewCount") : 0;
            this.content = jsonObject.has("NewContent") ? jsonObject.getString("NewContent") : "";
            this.zhuiType = jsonObject.has("ZhuiType") ? jsonObject.getInt("ZhuiType") : 0;
            this.zhuiId = jsonObject.has("ZhuiID") ? jsonObject.getInt("ZhuiID") : 0;
        }
    }
}
