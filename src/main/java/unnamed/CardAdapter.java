/*
 * Adapts a list of NewsItem objects to rows inflated from the one layout chosen at construction.
 * getView caches child views in a holder kept in the row's tag: a grid holder for card_grid_item,
 * a list holder otherwise. bind fills the shared title, summary and picture, and the picture loads
 * through the activity's imageLoader with its defaultImage as placeholder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;

import java.util.ArrayList;

/**
 * Card rows of a screen list, one NewsItem each: picture, title and summary, and with the
 * card_grid_item layout also the date and, for goods, the price. A tap runs the item's default
 * action.
 */
public class CardAdapter extends BaseAdapter {
	final Context context;
	private BaseActivity activity;
	private int layoutId;
	public ArrayList items;

	CardAdapter(BaseActivity activity, int layoutId, ArrayList items) {
		this.context = activity;
		this.activity = activity;
		this.layoutId = layoutId;
		this.items = items;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		NewsItem item = (NewsItem) items.get(position);
		// Recycled rows are taken to come from the same layoutId, so their tag holds the matching
		// holder type.
		if (view == null)
			view = LayoutInflater.from(context).inflate(layoutId, parent, false);
		if (layoutId == R.layout.card_grid_item) {
			GridViewHolder holder = (GridViewHolder) view.getTag();
			if (holder == null) {
				holder = new GridViewHolder(this, (byte) 0);
				holder.title = (TextView) view.findViewById(R.id.card_title);
				holder.subtitle = (TextView) view.findViewById(R.id.card_subtitle);
				holder.icon = (ImageView) view.findViewById(R.id.card_icon);
				holder.extra = (TextView) view.findViewById(R.id.card_extra);
				holder.price = (TextView) view.findViewById(R.id.card_price);
				// The cast requires card_grid_item's root view to be a RelativeLayout.
				holder.container = (RelativeLayout) view;
				// Set once when the holder is made, unlike the click listener, which is replaced
				// on every bind.
				holder.container.setOnTouchListener(new HighlightTouchListener(this));
				view.setTag(holder);
			}
			// Refreshed on each bind because a recycled row may now stand for another position.
			holder.position = position;
			bind(item, holder.title, holder.subtitle, holder.icon);
			holder.extra.setText(item.addDate);
			// Only items with a taobaoListItem show a price; the others get an empty string.
			holder.price.setText(item.cObject.taobaoListItem != null ? item.cObject.taobaoListItem.promotionPrice : "");
			holder.container.setOnClickListener(new GridCardClickListener(this, item));
		} else {
			ListViewHolder holder = (ListViewHolder) view.getTag();
			if (holder == null) {
				holder = new ListViewHolder(this, (byte) 0);
				holder.title = (TextView) view.findViewById(R.id.card_title);
				holder.subtitle = (TextView) view.findViewById(R.id.card_subtitle);
				holder.icon = (ImageView) view.findViewById(R.id.card_icon);
				view.setTag(holder);
			}
			bind(item, holder.title, holder.subtitle, holder.icon);
			// A new listener per bind ties a recycled row to the item it now shows.
			view.setOnClickListener(new CardClickListener(this, item));
		}
		return view;
	}

	private void bind(NewsItem item, TextView title, TextView subtitle, ImageView icon) {
		title.setText(item.title);
		subtitle.setText(item.summary);
		// An empty imgUrl hides the icon and skips loading; otherwise the URL goes through
		// buildImageUrl with 0, 0 before loading.
		icon.setVisibility(item.imgUrl.equals("") ? View.GONE : View.VISIBLE);
		if (!item.imgUrl.equals(""))
			activity.imageLoader.loadImage(context, ApiClient.buildImageUrl(context, item.imgUrl, 0, 0), icon,
					activity.defaultImage, 0, 0, null, 0);
	}
}
