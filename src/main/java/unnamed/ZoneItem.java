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

    /**
     * Empty instance for building locally, with a non-null action list.
     */
    public ZoneItem()
    {
        actionItems = new ArrayList();
    }

    /**
     * jsonobject must not be null; unlike the other parsers there is no null guard before its
     * first use.
     */
    public ZoneItem(JSONObject jsonobject) throws JSONException
    {
        // Never null; empty when ActionItems is absent.
        actionItems = new ArrayList();
        zid = jsonobject.has("ZID") ? jsonobject.getInt("ZID") : 0;
        zimg = jsonobject.has("ZIMG") ? jsonobject.getString("ZIMG") : "";
        imgVer = jsonobject.has("ImgVer") ? jsonobject.getString("ImgVer") : "";
        zName = jsonobject.has("ZName") ? jsonobject.getString("ZName") : "";
        if(jsonobject.has("IsSelected"))
            jsonobject.getBoolean("IsSelected");
        zComment = jsonobject.has("ZComment") ? jsonobject.getString("ZComment") : "";
        if(jsonobject.has("ActionItems"))
        {
            JSONArray jsonarray = jsonobject.getJSONArray("ActionItems");
            // Size is read once before the loop.
            int i = jsonarray.length();
            for(int j = 0; j < i; j++)
                actionItems.add(new ActionItem(jsonarray.getJSONObject(j)));

        }
    }
}
