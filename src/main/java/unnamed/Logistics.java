/*
 * Parses a shipment's tracking record: its LID string, LogisticsEvent entries from Items and
 * ActionItem entries from ActionItems. Each list is created only when its key is present, so
 * either can be null, while an empty array gives an empty list. LID defaults to an empty string.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Logistics implements Serializable
{
    private static final long serialVersionUID = 489939251782009354L;

    public String lid;
    public List items;
    public List actionItems;

    public Logistics(JSONObject jsonobject)
        throws JSONException
    {
        if(jsonobject != null)
        {
            if(jsonobject.has("ComName"))
                jsonobject.getString("ComName");
            lid = jsonobject.has("LID") ? jsonobject.getString("LID") : "";
            if(jsonobject.has("Status"))
                jsonobject.getString("Status");
            if(jsonobject.has("Items"))
            {
                items = new ArrayList();
                // Events keep the order of the Items array; nothing here sorts them by time.
                JSONArray itemArray = jsonobject.getJSONArray("Items");
                for(int i = 0; i < itemArray.length(); i++)
                    items.add(new LogisticsEvent(itemArray.getJSONObject(i)));

            }
            if(jsonobject.has("ActionItems"))
            {
                actionItems = new ArrayList();
                JSONArray actionArray = jsonobject.getJSONArray("ActionItems");
                for(int j = 0; j < actionArray.length(); j++)
                    actionItems.add(new ActionItem(actionArray.getJSONObject(j)));

            }
        }
    }
}
