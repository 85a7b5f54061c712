/*
 * Holds a short item record: title, id, picture and price, and MessageList builds one per
 * ItemInfoList element. Absent keys give an empty string, 0 or a null price. A null object leaves
 * every field at its Java default.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ItemSummary implements Serializable {
    private static final long serialVersionUID = 6179429082488726372L;

    public String itemTitle;

    public long itemId;

    public String itemPic;

    public Price price;

    public ItemSummary(JSONObject jsonobject)
        throws JSONException
    {
        if(jsonobject != null)
        {
            itemTitle = jsonobject.has("ItemTitle") ? jsonobject.getString("ItemTitle") : "";
            itemId = jsonobject.has("ItemID") ? jsonobject.getLong("ItemID") : 0L;
            itemPic = jsonobject.has("ItemPic") ? jsonobject.getString("ItemPic") : "";
            price = jsonobject.has("Price") ? new Price(jsonobject.getJSONObject("Price")) : null;
        }
    }
}
