/*
 * List adapter over the payOptions list of a WeShopPayActivity. Each row shows a drawable named
 * paylogo_ plus the option's payType, along with its payment text. A click on a row goes to a
 * PayOptionClickListener that holds the row's position. Drawables and the package name come from
 * the activity, while the inflater comes from the given context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.WeShopPayActivity;

import java.util.ArrayList;

public final class PayOptionAdapter extends BaseAdapter {
    final WeShopPayActivity activity;
    private LayoutInflater inflater;

    public PayOptionAdapter(WeShopPayActivity weShopPayActivity, Context context) {
        this.activity = weShopPayActivity;
        // Holds the activity's own list, not a copy, so the adapter follows later changes to it.
        this.payOptions = weShopPayActivity.payOptions;
        this.context = context;
        // Looked up once here, from the context argument and not from the activity.
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.payOptions.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.payOptions.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    ArrayList payOptions;
    Context context;

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = this.inflater.inflate(R.layout.order_item_list, null);
        ((ImageView) row.findViewById(R.id.logo)).setImageResource(this.activity.getResources().getIdentifier("paylogo_" + ((PaymentParams) this.payOptions.get(position)).payType, "drawable", this.activity.getPackageName()));
        ((TextView) row.findViewById(R.id.pay_option_text)).setText(((PaymentParams) this.payOptions.get(position)).payment);
        // The listener keeps this adapter and the position, and reads payOptions again at click
        // time, so it acts on whatever item sits at that position then.
        row.setOnClickListener(new PayOptionClickListener(this, position));
        return row;
    }
}
