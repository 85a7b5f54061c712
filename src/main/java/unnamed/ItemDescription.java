/*
 * Holds an item's description text and its pictures, one PictureInfo per element of PictureList,
 * in array order. The picture list is created first, so it is empty rather than null when the
 * object is null or PictureList is absent. A missing Description gives an empty string.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ItemDescription implements Serializable {
    private static final long serialVersionUID = -6691044596567156282L;

    public String description;
    public List pictures;

    public ItemDescription(JSONObject jsonobject)
        throws JSONException
    {
        pictures = new ArrayList();
        if(jsonobject != null)
        {
            description = jsonobject.has("Description") ? jsonobject.getString("Description") : "";
            if(jsonobject.has("PictureList"))
            {
                JSONArray jsonarray = jsonobject.getJSONArray("PictureList");
                for(int i = 0; i < jsonarray.length(); i++)
                    pictures.add(new PictureInfo(jsonarray.getJSONObject(i)));

            }
        }
    }
}
