/*
 * One seller's order note, keyed by itemId; comment starts empty so OrderSubmitTask skips sellers
 * with nothing typed.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopOrderCartView;

public final class SellerComment
{

    public SellerComment(WeShopOrderCartView cartView)
    {
        super();
        comment = "";
    }

    public int itemId;
    String comment;
}
