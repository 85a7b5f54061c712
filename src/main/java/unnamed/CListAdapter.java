/*
 * Feeds a CListView from a list of ActionItem entries. Each row shows the item's actionName, plus
 * an icon for categories 10 and 11. Rows are inflated once and then reused through an
 * ItemViewHolder2 kept in the view tag. The row whose position matches the list view's selected
 * position is drawn in the selected text color. Tapping a title goes through
 * CListItemClickListener, which reports the item back to the same list view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.CListView;

import java.util.ArrayList;

public final class CListAdapter extends BaseAdapter {

	/**
	 * Not private, so CListItemClickListener can reach the list view and the activity through the
	 * adapter.
	 */
	final CListView listView;
	BaseActivity activity;
	private LayoutInflater inflater = null;
	private ArrayList items = null;

	public CListAdapter(CListView listView, BaseActivity context,
			ArrayList items) {
		this.listView = listView;
		this.activity = context;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so an id only names the same item while the list keeps
		// its order.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		ActionItem item = (ActionItem) this.items.get(position);
		View rowView = view;
		// A null entry returns the passed-in view unchanged, which may itself be null.
		if (item != null) {
			ItemViewHolder2 holder = null;
			// A view that has no tag is handled like no view at all: a new row is inflated and
			// tagged.
			if (view == null || view.getTag() == null) {
				holder = new ItemViewHolder2();
				rowView = inflater.inflate(R.layout.clist_item, null);

				holder.title = (TextView) rowView.findViewById(R.id.title);
				holder.icon = (ImageView) rowView.findViewById(R.id.image_icon);
				rowView.setTag(holder);
			} else {
				holder = (ItemViewHolder2) view.getTag();
			}

			if (CListView.getSelectedPosition(this.listView) == position) {
				holder.title.setTextColor(this.listView.getResources()
						.getColor(R.color.menu_text_selected));
			} else {
				holder.title.setTextColor(this.listView.getResources()
						.getColor(R.color.menu_text));
			}

			// Other categories leave the icon as it is, so a reused row keeps whatever icon it
			// last showed.
			if (item.category == 10) {
				holder.icon
						.setImageResource(R.drawable.ic_open_module_item_customize);
			} else if (item.category == 11) {
				holder.icon
						.setImageResource(R.drawable.ic_open_detail_item_browser);
			}
			holder.title.setText(item.actionName);
			// A new listener on each bind ties the tap to the item now at this position, not to
			// the item the reused row first held.
			holder.title
					.setOnClickListener(new CListItemClickListener(this, item));
		}
		return rowView;
	}

}
