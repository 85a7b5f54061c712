/*
 * Builds an instance from a JSON object by reading CartId, ItemID, Title, SkuFullName, Pic and Num
 * with typed getters when each key is present. The class declares no instance fields, so
 * construction's only effect is that a present value that can't be read as its type throws
 * JSONException; a null object reads nothing.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class CartItemFilter implements Serializable {
    private static final long serialVersionUID = -5009297651841083535L;

    public CartItemFilter(JSONObject jsonobject)
        throws JSONException
    {
        if(jsonobject != null)
        {
            if(jsonobject.has("CartId"))
                jsonobject.getInt("CartId");
            if(jsonobject.has("ItemID"))
                jsonobject.getInt("ItemID");
            if(jsonobject.has("Title"))
                jsonobject.getString("Title");
            if(jsonobject.has("SkuFullName"))
                jsonobject.getString("SkuFullName");
            if(jsonobject.has("Pic"))
                jsonobject.getString("Pic");
            if(jsonobject.has("Num"))
                jsonobject.getInt("Num");
        }
    }
}
