package unnamed;

import cn.ralrotra.client2608000.view.WeShopMyOrderView;

public class OrderViewHolder
{
  public final WeShopMyOrderView orderView;

  public OrderViewHolder(WeShopMyOrderView paramWeShopMyOrderView)
  {
    this.orderView = paramWeShopMyOrderView;
  }

  public void showOrder(TidOrderPage paramTidOrderPage)
  {
    this.orderView.setOrderPage(paramTidOrderPage);
  }
}
