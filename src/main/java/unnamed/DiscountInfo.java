package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class DiscountInfo implements Serializable {
    private static final long serialVersionUID = 6539023549749064250L;

    public boolean freeShipping;
    public Price discountFee;
    public ArrayList discounts;

    public DiscountInfo(id jsonobject)
        throws ic
    {
        // Never null; empty when DiscountList is absent or the input is null.
        discounts = new ArrayList();
        if(jsonobject != null)
        {
            // Null when DiscountFee is absent; freeShipping falls back to false.
            discountFee = jsonobject.h("DiscountFee") ? new Price(jsonobject.e("DiscountFee")) : null;
            freeShipping = jsonobject.h("FreeShipping") ? jsonobject.a("FreeShipping") : false;
            if(jsonobject.h("DiscountList"))
            {
                ib jsonarray = jsonobject.d("DiscountList");
                for(int i = 0; i < jsonarray.a.size(); i++)
                {
                    Discount discount = new Discount(jsonarray.a(i));
                    discounts.add(discount);
                }

            }
        }
    }
}
