package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.view.WeShopMyOrderView;

//订单项的viewholder
public final class MyOrderViewHolder{
	TextView dateView;
	TextView titleView;
	TextView statusView;
	TextView priceView;
	TextView countView;
	ImageView imageView;
	TextView amountView;
	TextView actionView;
	MyOrderViewHolder(WeShopMyOrderView view){
		
	}

}
