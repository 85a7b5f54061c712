/*
 * Feeds the cart list with two kinds of rows. An item with a note gets a note row: the note, an
 * amount from item.weight and a comment box. Other items get goods rows: title, quantity, SKU,
 * price, fees, pay type and shipping type. Rows are recycled through CartItemViewHolder tags, and
 * a recycled view of the wrong kind is replaced by a fresh inflation. EditTouchListener sets
 * selectedIndex to the comment box last touched, so focus returns to it after a redraw.
 * CommentTextWatcher copies what is typed into the cart view's sellerComments.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class CartItemAdapter extends BaseAdapter
{

	/**
	 * The list passed in is held by reference, so edits made to it elsewhere appear after
	 * notifyDataSetChanged. selectedIndex starts at -1, meaning no comment box should take focus.
	 */
	public CartItemAdapter(WeShopOrderCartView cartView, ArrayList items, BaseActivity activity)
    {
		this.cartView = cartView;
        this.items = new ArrayList();
        selectedIndex = -1;
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(activity);
    }

	@Override
	public int getCount()
    {
        return items.size();
    }

	@Override
	public Object getItem(int position)
    {
        return items.get(position);
    }

	@Override
	public long getItemId(int position)
    {
        return position;
    }

	@Override
	public View getView(final int position, View view, ViewGroup parent)
    {
        CartItemViewHolder holder;
        
        // For a fresh view, the kind is chosen by the item. A note row is used when note is
        // non-null and equals(note) is false; a goods row is used otherwise.
        if(view == null)
        {
            if(((CartItem)items.get(position)).note != null && !equals(((CartItem)items.get(position)).note))
            {
                holder = new CartItemViewHolder(cartView);
                view = inflater.inflate(R.layout.cart_note_item, null);
                holder.nameView = (TextView)view.findViewById(R.id.weshopordercartview_cartlistitem2_name);
                holder.priceView = (TextView)view.findViewById(R.id.weshopordercartview_cartlistitem2_price);
                holder.commentInput = (EditText)view.findViewById(R.id.weshopordercartview_cartlistitem2_comment_input);
            } else
            {
                holder = new CartItemViewHolder(cartView);
                view = inflater.inflate(R.layout.cart_goods_item, null);
                holder.titleView = (TextView)view.findViewById(R.id.weshopordercartview_cartlistitem1_name);
                holder.quantityView = (TextView)view.findViewById(R.id.weshopordercartview_cartlistitem1_amount);
                holder.subtitleView = (TextView)view.findViewById(R.id.weshopordercartview_cartlistitem1_model);
                holder.infoView = (TextView)view.findViewById(R.id.weshopordercartview_cartlistitem1_price);
                view.findViewById(R.id.weshopordercartview_cartlistitem1_reduction);
                view.findViewById(R.id.weshopordercartview_cartlistitem1_fee);
                holder.statusView = (TextView)view.findViewById(R.id.weshopordercartview_cartlistitem1_expressway);
                holder.noteView = (TextView)view.findViewById(R.id.weshopordercartview_cartlistitem1_notes);
                holder.container = (LinearLayout)view.findViewById(R.id.weshopordercartview_cartlistitem1_feecontain);
            }
            view.setTag(holder);
        } else
        {
            // A recycled view may be the other kind. A note-row holder has nameView set and a
            // goods-row holder has titleView set, so when the needed one is null the view is
            // rebuilt for this item.
            holder = (CartItemViewHolder)view.getTag();
            if(((CartItem)items.get(position)).note != null && holder.nameView == null)
            {
                holder = new CartItemViewHolder(cartView);
                view = inflater.inflate(R.layout.cart_note_item, null);
                holder.nameView = (TextView)view.findViewById(R.id.weshopordercartview_cartlistitem2_name);
                holder.priceView = (TextView)view.findViewById(R.id.weshopordercartview_cartlistitem2_price);
                holder.commentInput = (EditText)view.findViewById(R.id.weshopordercartview_cartlistitem2_comment_input);
                view.setTag(holder);
            } else
            if(((CartItem)items.get(position)).note == null && holder.titleView == null)
            {
                holder = new CartItemViewHolder(cartView);
                view = inflater.inflate(R.layout.cart_goods_item, null);
                holder.titleView = (TextView)view.findViewById(R.id.weshopordercartview_cartlistitem1_name);
                holder.quantityView = (TextView)view.findViewById(R.id.weshopordercartview_cartlistitem1_amount);
                holder.subtitleView = (TextView)view.findViewById(R.id.weshopordercartview_cartlistitem1_model);
                holder.infoView = (TextView)view.findViewById(R.id.weshopordercartview_cartlistitem1_price);
                view.findViewById(R.id.weshopordercartview_cartlistitem1_reduction);
                view.findViewById(R.id.weshopordercartview_cartlistitem1_fee);
                holder.statusView = (TextView)view.findViewById(R.id.weshopordercartview_cartlistitem1_expressway);
                holder.noteView = (TextView)view.findViewById(R.id.weshopordercartview_cartlistitem1_notes);
                holder.container = (LinearLayout)view.findViewById(R.id.weshopordercartview_cartlistitem1_feecontain);
                view.setTag(holder);
            }
        }
        final CartItem item = (CartItem)items.get(position);
        // Binding repeats the kind test used at inflation, so the holder reached here has the
        // views this branch writes to.
        if(((CartItem)items.get(position)).note != null && !equals(((CartItem)items.get(position)).note))
        {
            holder.nameView.setText(item.note);
            // The amount is the currency symbol followed by weight to two decimals; for example,
            // symbol S and weight 12.5 display as S12.50.
            holder.priceView.setText((new StringBuilder(String.valueOf(WeShopOrderCartView.getCurrencySymbol(cartView)))).append(String.format("%.2f", new Object[] {
                Double.valueOf(item.weight)
            })).toString());
            // The listener records this position when the finger lifts, which lets the box regain
            // focus on the next redraw.
            holder.commentInput.setOnTouchListener(new EditTouchListener(this, position));
            // A recycled row drops the watcher of the item it showed before.
            holder.commentInput.removeTextChangedListener(holder.commentWatcher);
            holder.commentWatcher = new CommentTextWatcher(this, item);
            holder.commentInput.addTextChangedListener(holder.commentWatcher);
            // Focus is cleared first so a recycled box does not keep focus for a different row.
            // Only the row equal to selectedIndex asks for it again.
            holder.commentInput.clearFocus();
            if(selectedIndex != -1 && selectedIndex == position)
                holder.commentInput.requestFocus();
        } else
        {
            holder.titleView.setText(item.title);
            // The quantity text is the count, the unit string and two spaces; num 3 gives "3",
            // then the unit, then the spaces.
            holder.quantityView.setText((new StringBuilder(String.valueOf(item.num))).append(activity.getResources().getString(R.string.cart_unit)).append("  ").toString());
            holder.subtitleView.setText(item.skuFullName);
            // A missing price writes an empty string, so a recycled row never keeps the price of
            // the item it showed before.
            holder.infoView.setText(item.price == null ? "" : item.price.formatPrice());
            // Only checked items show their fees. The list at item.index in cartView.feeGroups is
            // drawn into the container by showFees, and unchecked items hide the container.
            if(item.checked)
            {
                holder.container.setVisibility(View.VISIBLE);
                cartView.showFees((List)cartView.feeGroups.get(item.index), holder.container);
            } else
            {
                holder.container.setVisibility(View.GONE);
            }
            // A payType of zero hides its label, and any other value shows payTypeName;
            // shippingType below follows the same rule with shippingTypeName.
            if(item.payType == 0)
                holder.noteView.setVisibility(View.GONE);
            else
            {
                holder.noteView.setVisibility(View.VISIBLE);
                holder.noteView.setText(item.payTypeName);
            }
            if(item.shippingType == 0)
                holder.statusView.setVisibility(View.GONE);
            else
            {
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setText(item.shippingTypeName);
            }
        }
        return view;
    }

    private LayoutInflater inflater;
    private BaseActivity activity;
    private ArrayList items;
    /**
     * Position of the comment box to focus on the next bind, or -1 for none. It is package-private
     * so EditTouchListener can set it.
     */
    int selectedIndex;
    /**
     * Handed to every holder and read by CommentTextWatcher through the adapter.
     */
    final WeShopOrderCartView cartView;
}
