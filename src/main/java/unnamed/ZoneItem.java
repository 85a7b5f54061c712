/*
 * Holds one zone: id, the ZIMG and ImgVer strings, name, comment text and a list of ActionItem
 * entries. Both constructors create actionItems, so it is empty rather than null when ActionItems
 * is absent.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ZoneItem implements Serializable {
    private static final long serialVersionUID = 2003206674040395679L;

    public int zid;
    public String zimg;
    public String imgVer;
    public String zName;
    public String zComment;
    public ArrayList actionItems;

    public ZoneItem()
    {
        actionItems = new ArrayList();
    }

    /**
     * json must not be null; unlike the other parsers there is no null guard before its
     * first use.
     */
    public ZoneItem(JSONObject json) throws JSONException
    {
        actionItems = new ArrayList();
        // Absent keys give 0 for ZID and empty strings for the text fields.
        zid = json.has("ZID") ? json.getInt("ZID") : 0;
        zimg = json.has("ZIMG") ? json.getString("ZIMG") : "";
        imgVer = json.has("ImgVer") ? json.getString("ImgVer") : "";
        zName = json.has("ZName") ? json.getString("ZName") : "";
        if(json.has("IsSelected"))
            json.getBoolean("IsSelected");
        zComment = json.has("ZComment") ? json.getString("ZComment") : "";
        if(json.has("ActionItems"))
        {
            JSONArray array = json.getJSONArray("ActionItems");
            // Actions are added in array order; each element must be a JSON object, or
            // getJSONObject throws JSONException and construction fails.
            int count = array.length();
            for(int i = 0; i < count; i++)
                actionItems.add(new ActionItem(array.getJSONObject(i)));

        }
    }
}
