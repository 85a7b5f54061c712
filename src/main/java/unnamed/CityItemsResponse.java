/*
 * Parses a city-list response into an optional status block, a HasItems flag, the CityItem list
 * and a title. The list is created before the null check, so it is empty rather than null when the
 * object is null or HasItems is absent or false.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CityItemsResponse implements Serializable {
    private static final long serialVersionUID = -3889444744390475392L;

    public ResponseStatus statusInfo;
    public boolean hasItems;
    public ArrayList cityItems;
    public String title;

    public CityItemsResponse(JSONObject jsonobject)
        throws JSONException
    {
        cityItems = new ArrayList();
        if(jsonobject != null)
        {
            statusInfo = jsonobject.has("StatusInfo") ? new ResponseStatus(jsonobject.getJSONObject("StatusInfo")) : null;
            hasItems = jsonobject.has("HasItems") ? jsonobject.getBoolean("HasItems") : false;
            if(hasItems)
            {
                // CityItems is read only when HasItems is true, and then the key is required:
                // getJSONArray throws JSONException if it is missing, and no response is built.
                JSONArray jsonarray = jsonobject.getJSONArray("CityItems");
                for(int i = 0; i < jsonarray.length(); i++)
                {
                    cityItems.add(new CityItem(jsonarray.getJSONObject(i)));
                }

            }
            title = jsonobject.has("Title") ? jsonobject.getString("Title") : "";
        }
    }
}
