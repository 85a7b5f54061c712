/*
 * Parses discount details into a discount fee as a Price, a free-shipping flag and a list of
 * Discount entries. The discount list exists after construction and is empty when the object is
 * null or DiscountList is absent. discountFee is null without a DiscountFee key.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DiscountInfo implements Serializable {
    private static final long serialVersionUID = 6539023549749064250L;

    public boolean freeShipping;
    public Price discountFee;
    public ArrayList discounts;

    public DiscountInfo(JSONObject jsonobject)
        throws JSONException
    {
        discounts = new ArrayList();
        if(jsonobject != null)
        {
            discountFee = jsonobject.has("DiscountFee") ? new Price(jsonobject.getJSONObject("DiscountFee")) : null;
            freeShipping = jsonobject.has("FreeShipping") ? jsonobject.getBoolean("FreeShipping") : false;
            if(jsonobject.has("DiscountList"))
            {
                JSONArray jsonarray = jsonobject.getJSONArray("DiscountList");
                // Discounts keep array order, one per element.
                for(int i = 0; i < jsonarray.length(); i++)
                {
                    discounts.add(new Discount(jsonarray.getJSONObject(i)));
                }

            }
        }
    }
}
