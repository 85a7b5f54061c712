/*
 * Keeps a reference to an order view and hands it an order page to show.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopMyOrderView;

public class OrderViewHolder
{
  public final WeShopMyOrderView orderView;

  public OrderViewHolder(WeShopMyOrderView view)
  {
    this.orderView = view;
  }

  public void showOrder(TidOrderPage page)
  {
    this.orderView.setOrderPage(page);
  }
}
