/*
 * Binds orders to rows of the order list. Each row shows the seller, the first order item's
 * picture and title, the status, the amount paid, the number of order items and up to two action
 * buttons, and opens the order's details on click. Rows are recycled through a MyOrderViewHolder
 * in the row's tag. OrderListRefresher reassigns the items field for later pages.
 */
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

public final class OrderListAdapter extends BaseDataAdapter {
    final WeShopMyOrderView view;
    /**
     * This empty list is replaced by the constructor argument.
     */
    ArrayList items = new ArrayList<>();
    BaseActivity activity;
    private LayoutInflater inflater;
    
    public OrderListAdapter(final WeShopMyOrderView view, final BaseActivity activity, final ListPageCache listPageCache, final ArrayList items) {
        super(activity, listPageCache, items);
        this.view = view;
        this.activity = activity;
        // The string is the system service name for the layout inflater.
        this.inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
        this.items = items;
    }
    
    public final int getCount() {
        return this.items.size();
    }
    
    public final Object getItem(final int position) {
        return this.items.get(position);
    }
    
    public final long getItemId(final int position) {
        return position;
    }
    
    @Override
    public final View buildItemView(final int position, View row, final ViewGroup parent) {
        final OrderInfo orderInfo = (OrderInfo) this.items.get(position);
        // A null order, a non-positive order count, or no order items gets no binding, only an
        // empty view.
        if (orderInfo == null) {
            // These bare views carry no tag, so when one comes back as a recycled row it fails the
            // tag check and a new row is inflated.
            return new View(this.activity);
        }
        // orderCount only decides whether the row is bound; the item-count text comes from the
        // size of orderItems.
        if (orderInfo.orderCount <= 0 || orderInfo.orderItems == null || orderInfo.orderItems.size() <= 0) {
            return new View(this.activity);
        }
        MyOrderViewHolder holder;
        // A reused row may still show another order, which every setter below overwrites.
        if (row != null && row.getTag() != null) {
            holder = (MyOrderViewHolder)row.getTag();
        }
        else {
            holder = new MyOrderViewHolder(this.view);
            row = this.inflater.inflate(R.layout.item_myorder, null);
            holder.sellerView = (TextView)row.findViewById(R.id.order_seller);
            holder.imageView = (ImageView)row.findViewById(R.id.order_image);
            holder.orderStatusView = (TextView)row.findViewById(R.id.textview_status);
            holder.itemTitleView = (TextView)row.findViewById(R.id.textview_label);
            holder.realPayView = (TextView)row.findViewById(R.id.textview_price);
            holder.itemCountView = (TextView)row.findViewById(R.id.textview_date);
            holder.firstActionView = (TextView)row.findViewById(R.id.btn_back);
            holder.actionView = (TextView)row.findViewById(R.id.btn_action);
            row.setTag(holder);
        }
        holder.sellerView.setText(orderInfo.sellerNickName);
        // Picture and title always come from the first order item, even when there are more.
        this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, ((OrderItem) orderInfo.orderItems.get(0)).picPath, 0, 0), holder.imageView, null, 0, 0, null, 0);
        holder.orderStatusView.setText(orderInfo.statusName);
        holder.itemTitleView.setText(((OrderItem) orderInfo.orderItems.get(0)).title);
        holder.realPayView.setText(orderInfo.realPay.formatPrice());
        // Each "#" becomes the number of order items, e.g. "3" for three.
        holder.itemCountView.setText(this.activity.getString(R.string.order_item_size).replace("#", String.valueOf(orderInfo.orderItems.size())));
        // The first action fills the first button.
        if (orderInfo.actionItems != null && orderInfo.actionItems.size() > 0) {
            holder.firstActionView.setVisibility(View.VISIBLE);
            holder.firstActionView.setText(((ActionItem) orderInfo.actionItems.get(0)).actionName);
            holder.firstActionView.setOnClickListener(new OrderActionClickListener(this, orderInfo));
        }
        else {
            holder.firstActionView.setVisibility(View.GONE);
        }
        // The second button appears only with two or more actions and shows the second action's
        // name, but its click goes to OrderConfirmClickListener with the whole order.
        if (orderInfo.actionItems != null && orderInfo.actionItems.size() >= 2) {
            holder.actionView.setVisibility(View.VISIBLE);
            holder.actionView.setText(((ActionItem) orderInfo.actionItems.get(1)).actionName);
            holder.actionView.setOnClickListener(new OrderConfirmClickListener(this, orderInfo));
        }
        else {
            // Hiding both buttons matters, since a recycled row may still show buttons from an
            // earlier order.
            holder.actionView.setVisibility(View.GONE);
        }
        // New listeners on each bind replace those set for the row's earlier order.
        row.setOnClickListener(new OrderDetailsClickListener(this, orderInfo));
        return row;
    }
}
