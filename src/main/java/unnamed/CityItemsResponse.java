package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class CityItemsResponse implements Serializable {
    private static final long serialVersionUID = -3889444744390475392L;

    public ResponseStatus statusInfo;
    public boolean hasItems;
    public ArrayList cityItems;
    public String title;

    public CityItemsResponse(id jsonobject)
        throws ic
    {
        // Created before the null check, so cityItems is never null, only empty.
        cityItems = new ArrayList();
        if(jsonobject != null)
        {
            statusInfo = jsonobject.h("StatusInfo") ? new ResponseStatus(jsonobject.e("StatusInfo")) : null;
            hasItems = jsonobject.h("HasItems") ? jsonobject.a("HasItems") : false;
            // CityItems is only parsed when HasItems is true; with HasItems false or absent the
            // list stays empty even if CityItems is sent.
            if(hasItems)
            {
                ib jsonarray = jsonobject.d("CityItems");
                for(int i = 0; i < jsonarray.a.size(); i++)
                {
                    CityItem cityitem = new CityItem(jsonarray.a(i));
                    cityItems.add(cityitem);
                }

            }
            title = jsonobject.h("Title") ? jsonobject.g("Title") : "";
        }
    }
}
