/*
 * Adapts a list of ActionItem entries to the cells of a CListGridView, each cell showing a title
 * and an icon. getView inflates a cell once and keeps its views in an ItemViewHolder2 stored as
 * the view's tag. When the view is recycled, that holder is read back from the tag. The title
 * color follows the grid's selected index. Tapping a title hands the item to
 * GridItemClickListener, which changes the grid's selection.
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
import cn.ralrotra.client2608000.view.CListGridView;

import java.util.ArrayList;

public final class CListGridViewAdapter extends BaseAdapter {
	final CListGridView gridView;
	private ArrayList items;
	private LayoutInflater inflater;

	public CListGridViewAdapter(CListGridView view, ArrayList items) {
		this.gridView = view;
		this.items = items;
		// The inflater comes from the activity held by the grid view, so the view must already be
		// attached to an activity when the adapter is built.
		this.inflater = (LayoutInflater) CListGridView.getActivity(view)
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		View view = null;
		ItemViewHolder2 cell = null;
		ActionItem item = (ActionItem) items.get(position);
		if (item == null)
			return convertView;

		// A recycled view without a tag is handled like a missing view, and a fresh cell is
		// inflated.
		if (convertView == null || convertView.getTag() == null) {
			cell = new ItemViewHolder2();
			view = inflater.inflate(R.layout.sitembutton, null);
			cell.title = (TextView) view.findViewById(R.id.mainButtonText);
			cell.icon = (ImageView) view.findViewById(R.id.main_button_image);
			view.setTag(cell);
		} else {
			view = convertView;
			cell = (ItemViewHolder2) view.getTag();
		}
		if (CListGridView.getSelectedIndex(gridView) == position)
			cell.title.setTextColor(gridView.getResources().getColor(
					R.color.bgcolor_dark_blue));
		else
			cell.title.setTextColor(gridView.getResources().getColor(
					R.color.textcolor_black));
		if (item.category == 10)
			cell.icon.setImageResource(R.drawable.alt_img_forward);
		else if (item.category == 11)
			cell.icon.setImageResource(R.drawable.alt_img_back);
		cell.title.setText(item.actionName);
		cell.title.setOnClickListener(new GridItemClickListener(this, item));
		return view;
	}
}
