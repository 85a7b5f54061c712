/*
 * Supplies image cells for a CListGridImgTxtView, taking its items from the view when the adapter
 * is constructed. Each cell is a MyGridImageView whose image is loaded through the activity's
 * image loader, from a URL sized to the grid's image size. Tapping a cell passes its item to
 * GridImageClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.component.MyGridImageView;
import cn.ralrotra.client2608000.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {

	ArrayList items;
	private BaseActivity activity;
	final CListGridImgTxtView gridView;

	public GridImageAdapter(CListGridImgTxtView view, BaseActivity activity) {
		gridView = view;
		items = CListGridImgTxtView.getItems(view);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MyGridImageView imageView;
		if (convertView == null) {
			ListItem item = (ListItem) items.get(position);
			// Only the path that creates a fresh cell checks for a null item, and it returns null
			// instead of a view.
			if (item == null)
				return null;
			imageView = new MyGridImageView(activity, true);
			// The cell is 30 pixels taller than it is wide. For example, an image size of 120
			// gives a 120 by 150 cell, while the URL asks for a 120 by 120 image.
			imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView
					.getImageSize(gridView), CListGridImgTxtView
					.getImageSize(gridView) + 30));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else
			imageView = (MyGridImageView) convertView;
		ListItem item = (ListItem) items.get(position);
		String url = ApiClient.buildImageUrl(activity, item.imgUrl,
				CListGridImgTxtView.getImageSize(gridView), CListGridImgTxtView.getImageSize(gridView));
		activity.imageLoader.loadImage(activity, url, imageView, activity.imageHandler,
				0, 0, null, 0);
		imageView.setClickable(true);
		imageView.setOnClickListener(new GridImageClickListener(this, item));
		return imageView;
	}

}
