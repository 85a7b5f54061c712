package unnamed;

import java.io.Serializable;

public final class ItemSummary implements Serializable {
    private static final long serialVersionUID = 6179429082488726372L;

    public String itemTitle;

    public long itemId;

    public String itemPic;

    public Price price;

    public ItemSummary(id jsonobject)
        throws ic
    {
        if(jsonobject != null)
        {
            // itemId falls back to 0, strings to "", and price to null when absent.
            itemTitle = jsonobject.h("ItemTitle") ? jsonobject.g("ItemTitle") : "";
            itemId = jsonobject.h("ItemID") ? jsonobject.f("ItemID") : 0L;
            itemPic = jsonobject.h("ItemPic") ? jsonobject.g("ItemPic") : "";
            price = jsonobject.h("Price") ? new Price(jsonobject.e("Price")) : null;
        }
    }
}
