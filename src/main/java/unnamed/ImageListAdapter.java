/*
 * Supplies one row per ActionItem to the image viewer's list. Each row is inflated from the
 * actionitem layout once and then reused through a ViewHolder stored as its tag. The item's
 * uiControl selects the row's icon, label and click listener: 100 returns to the main activity and
 * 105 downloads the current image.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.ImageViewerActivity;
import cn.ralrotra.client2608000.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter {
	/**
	 * Used by MainActivityClickListener to start the main activity.
	 */
	Context context;
	/**
	 * Raw list; every element must be an ActionItem, because getView casts it.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Used by DownloadClickListener as the context and as the source of the image URL.
	 */
	final ImageViewerActivity activity;

	public ImageListAdapter(ImageViewerActivity activity, Context context,
			ArrayList items) {
		this.activity = activity;
		this.context = context;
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
		// Positions double as IDs, so an ID stays stable only while the list is unchanged.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Reuse the recycled view when it carries a holder.
		View rowView = null;
		ViewHolder holder = null;
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolder)) {
			holder = new ViewHolder(this);
			// Inflated with a null parent, so the list does not apply the layout root's layout
			// params.
			rowView = inflater.inflate(R.layout.actionitem,null);
			holder.image = (ImageView) rowView.findViewById(R.id.actionitemimage);
			holder.label = (TextView) rowView.findViewById(R.id.actionitempromote);
			rowView.setTag(holder);
		}
		else{
			rowView = convertView;
			holder = (ViewHolder) convertView.getTag();
		}

		ActionItem item = (ActionItem) items.get(position);
		// Example: an item with uiControl 105 gets the download icon, the save label and a new
		// DownloadClickListener, which replaces the listener from the row's previous binding. Any
		// other value leaves the icon, label and listener that the row already carried.
		switch(item.uiControl){
		case 100: // view in browser
			holder.image.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.browser));
			holder.label.setText(activity.getResources().getString(R.string.viewInBrowser));
			rowView.setOnClickListener(new MainActivityClickListener(this));
			break;
		case 105: // download
			holder.image.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.download));
			holder.label.setText(activity.getResources().getString(R.string.save));
			rowView.setOnClickListener(new DownloadClickListener(this));
			break;
		}
		
		return rowView;
	}

}
