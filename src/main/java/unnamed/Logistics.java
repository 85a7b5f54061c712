package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Logistics implements Serializable
{
    private static final long serialVersionUID = 489939251782009354L;

    public String lid;
    public List items;
    public List actionItems;

    public Logistics(id jsonobject)
        throws ic
    {
        if(jsonobject != null)
        {
            if(jsonobject.h("ComName"))
                jsonobject.g("ComName");
            // lid falls back to ""; with null input it stays null.
            lid = jsonobject.h("LID") ? jsonobject.g("LID") : "";
            if(jsonobject.h("Status"))
                jsonobject.g("Status");
            // items and actionItems are only created when their key is present; otherwise they are
            // null, not empty.
            if(jsonobject.h("Items"))
            {
                items = new ArrayList();
                ib jsonarray = jsonobject.d("Items");
                for(int i = 0; i < jsonarray.a.size(); i++)
                    items.add(new LogisticsEvent(jsonarray.a(i)));

            }
            if(jsonobject.h("ActionItems"))
            {
                actionItems = new ArrayList();
                ib jsonarray1 = jsonobject.d("ActionItems");
                for(int j = 0; j < jsonarray1.a.size(); j++)
                    actionItems.add(new ActionItem(jsonarray1.a(j)));

            }
        }
    }
}
