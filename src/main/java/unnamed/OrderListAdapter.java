package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.WeShopMyOrderView;

import java.util.ArrayList;

/**
 * Adapter for the order list. Each row shows the seller, the first order item, the paid amount,
 * the item count and up to two action buttons.
 */
public final class OrderListAdapter extends BaseDataAdapter {
    final WeShopMyOrderView view;
    ArrayList items = new ArrayList<>();
    BaseActivity activity;
    private LayoutInflater inflater;
    
    public OrderListAdapter(final WeShopMyOrderView view, final BaseActivity activity, final ListPageCache listPageCache, final ArrayList items) {
        super(activity, listPageCache, items);
        this.view = view;
        this.activity = activity;
        // "layout_inflater" is Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
        this.items = items;
    }
    
    public final int getCount() {
        return this.items.size();
    }
    
    public final Object getItem(final int n) {
        return this.items.get(n);
    }
    
    public final long getItemId(final int n) {
        return n;
    }
    
    @Override
    public final View buildItemView(final int n, View inflate, final ViewGroup viewGroup) {
        final OrderInfo orderInfo = (OrderInfo) this.items.get(n);
        // A null order, a non-positive order count, or no order items gets no binding, only an
        // empty view.
        if (orderInfo == null) {
            return new View(this.activity);
        }
        if (orderInfo.orderCount <= 0 || orderInfo.orderItems == null || orderInfo.orderItems.size() <= 0) {
            return new View(this.activity);
        }
        MyOrderViewHolder tag;
        // Reuse only views that carry a holder tag; anything else is inflated fresh.
        if (inflate != null && inflate.getTag() != null) {
            tag = (MyOrderViewHolder)inflate.getTag();
        }
        else {
            tag = new MyOrderViewHolder(this.view);
            inflate = this.inflater.inflate(R.layout.item_myorder, null);
            tag.titleView = (TextView)inflate.findViewById(2131296799);
            tag.imageView = (ImageView)inflate.findViewById(2131296658);
            tag.priceView = (TextView)inflate.findViewById(R.id.textview_status);
            tag.statusView = (TextView)inflate.findViewById(R.id.textview_label);
            tag.countView = (TextView)inflate.findViewById(R.id.textview_price);
            tag.dateView = (TextView)inflate.findViewById(R.id.textview_date);
            tag.amountView = (TextView)inflate.findViewById(R.id.btn_back);
            tag.actionView = (TextView)inflate.findViewById(R.id.btn_action);
            inflate.setTag(tag);
        }
        tag.titleView.setText(orderInfo.sellerNickName);
        // The image and the title both come from the first order item only.
        this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, ((OrderItem) orderInfo.orderItems.get(0)).picPath, 0, 0), tag.imageView, null, 0, 0, null, 0);
        tag.priceView.setText(orderInfo.statusName);
        tag.statusView.setText(((OrderItem) orderInfo.orderItems.get(0)).title);
        tag.countView.setText(orderInfo.realPay.formatPrice());
        // "#" in the string resource becomes the item count, e.g. 3 for three items.
        tag.dateView.setText(this.activity.getString(R.string.order_item_size).replace("#", String.valueOf(orderInfo.orderItems.size())));
        // The first action fills the first button. 0 is View.VISIBLE and 8 is View.GONE.
        if (orderInfo.actionItems != null && orderInfo.actionItems.size() > 0) {
            tag.amountView.setVisibility(0);
            tag.amountView.setText(((ActionItem) orderInfo.actionItems.get(0)).actionName);
            tag.amountView.setOnClickListener(new OrderActionClickListener(this, orderInfo));
        }
        else {
            tag.amountView.setVisibility(8);
        }
        // The second button shows only when there are at least two actions.
        if (orderInfo.actionItems != null && orderInfo.actionItems.size() >= 2) {
            tag.actionView.setVisibility(0);
            tag.actionView.setText(((ActionItem) orderInfo.actionItems.get(1)).actionName);
            tag.actionView.setOnClickListener(new OrderConfirmClickListener(this, orderInfo));
        }
        else {
            tag.actionView.setVisibility(8);
        }
        inflate.setOnClickListener(new FilterTypeClickListener(this, orderInfo));
        return inflate;
    }
}
