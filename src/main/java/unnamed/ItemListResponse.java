/*
 * Parses a list reply. When StatusInfo reports success, each entry of the Items array becomes a
 * NotifyItem in items, in array order. items is created empty first, so a failed status or a
 * missing Items key leaves an empty, non-null list.
 */
package unnamed;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ItemListResponse {
    public ArrayList items;
    private ResponseStatus statusInfo;

    public ItemListResponse(JSONObject jsonObject) throws JSONException {
        this.items = new ArrayList();
        this.statusInfo = new ResponseStatus(jsonObject.has("StatusInfo") ? jsonObject.getJSONObject("StatusInfo") : null);
        if (this.statusInfo.success) {
            new PageInfo(jsonObject.has("PageInfo") ? jsonObject.getJSONObject("PageInfo") : null);
            if (jsonObject.has("NewLastID")) {
                jsonObject.getInt("NewLastID");
            }
            if (jsonObject.has("Items")) {
                JSONArray jsonArray = jsonObject.getJSONArray("Items");
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    // A non-object entry makes getJSONObject throw JSONException out of the
                    // constructor, and the partly filled list is lost with it.
                    this.items.add(new NotifyItem(jsonArray.getJSONObject(i)));
                }
            }
        }
    }
}
