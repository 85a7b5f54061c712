/*
 * Keeps the views of one cart row so getView can rebind without new lookups. Note rows fill
 * nameView, priceView and commentInput, and goods rows fill the rest, so which fields are set
 * tells the row kind. commentWatcher is the watcher now attached to commentInput.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2608000.view.WeShopOrderCartView;

public final class CartItemViewHolder
{

   TextView quantityView;//数量
   EditText commentInput;//备注输入框
   TextView noteView;//正常订单项——备注
   TextView statusView;//正常订单项——物流
   TextView infoView;//正常订单项——金额
   TextView priceView;
   TextView subtitleView;//正常订单项——子标题
   TextView titleView;//正常订单项——标题
   LinearLayout container;//正常订单项——运费容器
   TextView nameView;
   CommentTextWatcher commentWatcher;
   
    CartItemViewHolder(WeShopOrderCartView cartView)
    {
        super();
    }
}
