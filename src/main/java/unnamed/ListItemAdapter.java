/*
 * Binds a list of ListItem objects to rows, reusing convertView when one is given and otherwise
 * inflating layoutId. Each row's tap goes to a new ListRowClickListener that reaches back to
 * activity. The listView constructor argument is not kept.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.view.CListView;

import java.util.ArrayList;

/**
 * Plain rows of a screen list, one ListItem each: picture and name. A tap runs the item's default
 * action.
 */
public final class ListItemAdapter extends BaseAdapter {
	final BaseActivity activity;
	private int layoutId;
	public ArrayList items;

	public ListItemAdapter(CListView listView, BaseActivity activity, int layoutId, ArrayList items) {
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

	public final View getView(int position, View convertView, ViewGroup parent) {
		ListItem item = (ListItem) items.get(position);
		// Passing parent with false applies the parent's layout parameters without attaching the
		// row.
		View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(layoutId, parent, false);
		ImageView icon = (ImageView) view.findViewById(R.id.card_icon);
		((TextView) view.findViewById(R.id.card_title)).setText(item.cataName);
		// Visibility is set on every bind because rows are reused, and an empty imgUrl hides the
		// icon and skips the load.
		icon.setVisibility(item.imgUrl.equals("") ? View.GONE : View.VISIBLE);
		if (!item.imgUrl.equals(""))
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.imgUrl, 0, 0), icon,
					activity.defaultImage, 0, 0, null, 0);
		view.setOnClickListener(new ListRowClickListener(this, item));
		return view;
	}
}
