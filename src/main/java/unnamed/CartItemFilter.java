package unnamed;

import java.io.Serializable;

/**
 * Holds no fields, so an instance carries no parsed data whatever the input; a null jsonobject
 * leaves it the same.
 */
public final class CartItemFilter implements Serializable {
    private static final long serialVersionUID = -5009297651841083535L;

    public CartItemFilter(id jsonobject)
        throws ic
    {
        if(jsonobject != null)
        {
            if(jsonobject.h("CartId"))
                jsonobject.c("CartId");
            if(jsonobject.h("ItemID"))
                jsonobject.c("ItemID");
            if(jsonobject.h("Title"))
                jsonobject.g("Title");
            if(jsonobject.h("SkuFullName"))
                jsonobject.g("SkuFullName");
            if(jsonobject.h("Pic"))
                jsonobject.g("Pic");
            if(jsonobject.h("Num"))
                jsonobject.c("Num");
        }
    }
}
