package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class CityItemsResponse implements Serializable {
    private static final long serialVersionUID = -3889444744390475392L;

    public ResponseStatus statusInfo;
    public boolean hasItems;
    public ArrayList cityItems;
    public String title;

    public CityItemsResponse(JsonObject jsonobject)
        throws JsonException
    {
        // Created before the null check, so cityItems is never null, only empty.
        cityItems = new ArrayList();
        if(jsonobject != null)
        {
            statusInfo = jsonobject.has("StatusInfo") ? new ResponseStatus(jsonobject.getJsonObject("StatusInfo")) : null;
            hasItems = jsonobject.has("HasItems") ? jsonobject.getBoolean("HasItems") : false;
            // CityItems is only parsed when HasItems is true; with HasItems false or absent the
            // list stays empty even if CityItems is sent.
            if(hasItems)
            {
                JsonArray jsonarray = jsonobject.getJsonArray("CityItems");
                for(int i = 0; i < jsonarray.values.size(); i++)
                {
                    CityItem cityitem = new CityItem(jsonarray.getJsonObject(i));
                    cityItems.add(cityitem);
                }

            }
            title = jsonobject.has("Title") ? jsonobject.getString("Title") : "";
        }
    }
}
