/*
 * Backs the options menu list with OptionItem entries. Each row is built from a view tagged with
 * an OptionViewHolder and bound with its label, icon and click action. The icon is looked up by
 * the resource name icon_menu plus a number derived from the row position, and the click action is
 * chosen by the item's ID from 1 to 7. Every bind also sets a touch listener carrying the position
 * and resets the list background.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.OptionListActivity;
import cn.ralrotra.client2608000.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
    final OptionListActivity activity;
    ArrayList items = new ArrayList();
    private LayoutInflater inflater;

    public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.items = items;
        this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row ID is the item's own ID, not its position.
        return ((OptionItem)this.items.get(position)).id;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        OptionViewHolder holder;
        final OptionItem item = (OptionItem)this.items.get(position);
        // A null entry returns the given view unchanged, which may itself be null.
        if(item == null)
            return view;
        // A recycled view with no holder tag is replaced by a fresh inflation rather than reused.
        if(view == null || view.getTag() == null) {
            holder = new OptionViewHolder(this);
            // The view is inflated with no parent, so the list does not apply the layout root's
            // parameters here.
            view = this.inflater.inflate(R.layout.list_item_option, null);
            holder.title = (TextView)view.findViewById(R.id.item_label);
            holder.icon = (ImageView)view.findViewById(R.id.item_photo);
            view.setTag(holder);
        } else {
            holder = (OptionViewHolder)view.getTag();
        }
        holder.title.setText(item.title);
        // When the account entry is hidden, every row after the first skips one icon number:
        // position 0 uses icon_menu0, position 1 uses icon_menu2, and position 5 uses icon_menu6.
        // Positions above 5 get no icon set in this branch.
        if(this.activity.hideAccount)
            switch (position) {
                case 0:
                    holder.icon.setImageResource(BitmapUtil.getResourceId(this.activity, new StringBuilder("icon_menu").append(position).toString()));
                    break;
                case 1:
                    holder.icon.setImageResource(BitmapUtil.getResourceId(this.activity, new StringBuilder("icon_menu").append(position + 1).toString()));
                    break;
                case 2:
                    holder.icon.setImageResource(BitmapUtil.getResourceId(this.activity, new StringBuilder("icon_menu").append(position + 1).toString()));
                    break;
                case 3:
                    holder.icon.setImageResource(BitmapUtil.getResourceId(this.activity, new StringBuilder("icon_menu").append(position + 1).toString()));
                    break;
                case 4:
                    holder.icon.setImageResource(BitmapUtil.getResourceId(this.activity, new StringBuilder("icon_menu").append(position + 1).toString()));
                    break;
                case 5:
                    holder.icon.setImageResource(BitmapUtil.getResourceId(this.activity, new StringBuilder("icon_menu").append(position + 1).toString()));
                    break;
        } else
            holder.icon.setImageResource(BitmapUtil.getResourceId(this.activity, new StringBuilder("icon_menu").append(position).toString()));
        // Items whose ID is outside 1 to 7 get no click listener set here.
        switch (item.id) {
            case 1:
                view.setOnClickListener(new ScanButtonListener(this));
                break;
            case 2:
                view.setOnClickListener(new SettingsButtonListener(this));
                break;
            case 3:
                view.setOnClickListener(new CheckUpdateClickListener(this));
                break;
            case 4:
                view.setOnClickListener(new OptionClickListener4(this));
                break;
            case 5:
                view.setOnClickListener(new OptionClickListener5(this));
                break;
            case 6:
                view.setOnClickListener(new OptionClickListener6(this));
                break;
            case 7:
                view.setOnClickListener(new OptionClickListener7(this));
                break;
        }
        view.setOnTouchListener(new OptionTouchListener(this, position));
        // The list background is set again on every bind, not once.
        this.activity.listView.setBackgroundResource(R.drawable.option_listview_background);
        return view;
    }
}
