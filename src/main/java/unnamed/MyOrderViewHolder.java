/*
 * Holds the text and image views of one order row in the my-order list. The constructor ignores
 * its argument and stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.view.WeShopMyOrderView;

//订单项的viewholder
public final class MyOrderViewHolder{
	TextView itemCountView;
	TextView sellerView;
	TextView itemTitleView;
	TextView orderStatusView;
	TextView realPayView;
	ImageView imageView;
	TextView firstActionView;
	TextView actionView;
	MyOrderViewHolder(WeShopMyOrderView view){
		
	}

}
