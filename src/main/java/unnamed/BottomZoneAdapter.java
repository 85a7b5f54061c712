/*
 * Feeds a grid from a list of ZoneItem objects, inflating bottom_item cells or reusing recycled
 * ones. Each cell's icon loads through the adapter's own ImageLoader. Its badge text comes from
 * the shared MyApplication.cartCount, which CartCountTask updates before calling
 * notifyDataSetChanged so the grid redraws with the new number.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.MyApplication;
import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.main;

import java.util.ArrayList;

/**
 * The cells of the start screen's bottom grid, one per zone: its icon and name, and on the cart
 * zone (an action of type 232 with FilterType=3) the number of items in the cart.
 */
public final class BottomZoneAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList items;
	private final ImageLoader imageLoader;

	public BottomZoneAdapter(Context context, main activity, ArrayList items) {
		this.context = context;
		this.items = items;
		this.imageLoader = new ImageLoader(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is rebound in full, badge visibility included, so nothing carries over
		// from the zone it showed before.
		View cell = convertView != null ? convertView : View.inflate(context, R.layout.bottom_item, null);
		ZoneItem zone = (ZoneItem) items.get(position);
		((TextView) cell.findViewById(R.id.bottom_item_name)).setText(zone.zName);
		imageLoader.loadImage(context, zone.zimg, (ImageView) cell.findViewById(R.id.bottom_item_icon), null, 0, 0,
				null, 0);
		TextView badge = (TextView) cell.findViewById(R.id.bottom_item_badge);
		badge.setText(String.valueOf(MyApplication.cartCount));
		badge.setVisibility(isCart(zone) && MyApplication.cartCount > 0 ? View.VISIBLE : View.GONE);
		return cell;
	}

	private static boolean isCart(ZoneItem zone) {
		for (Object o : zone.actionItems) {
			ActionItem item = (ActionItem) o;
			// A substring match on the raw parameter string; one matching action anywhere in the
			// zone's list marks the zone as the cart.
			if (item.actionType == 232 && item.actionParam.contains("FilterType=3"))
				return true;
		}
		return false;
	}
}
