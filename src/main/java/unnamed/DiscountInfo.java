package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class DiscountInfo implements Serializable {
    private static final long serialVersionUID = 6539023549749064250L;

    public boolean freeShipping;
    public Price discountFee;
    public ArrayList discounts;

    public DiscountInfo(JsonObject jsonobject)
        throws JsonException
    {
        // Never null; empty when DiscountList is absent or the input is null.
        discounts = new ArrayList();
        if(jsonobject != null)
        {
            // Null when DiscountFee is absent; freeShipping falls back to false.
            discountFee = jsonobject.has("DiscountFee") ? new Price(jsonobject.getJsonObject("DiscountFee")) : null;
            freeShipping = jsonobject.has("FreeShipping") ? jsonobject.getBoolean("FreeShipping") : false;
            if(jsonobject.has("DiscountList"))
            {
                JsonArray jsonarray = jsonobject.getJsonArray("DiscountList");
                for(int i = 0; i < jsonarray.values.size(); i++)
                {
                    Discount discount = new Discount(jsonarray.getJsonObject(i));
                    discounts.add(discount);
                }

            }
        }
    }
}
