/*
 * Holds one discount's name from DiscountName. An absent key gives an empty string, and a null
 * object leaves the name null; DiscountInfo builds these from DiscountList.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class Discount implements Serializable {
    private static final long serialVersionUID = -7679268697802980134L;

    public String discountName;

    public Discount(JSONObject jsonobject)
        throws JSONException
    {
        if(jsonobject != null)
            discountName = jsonobject.has("DiscountName") ? jsonobject.getString("DiscountName") : "";
    }
}
