/*
 * Serves an album's picture ids and checked flags to a grid, building one square ImageView per
 * cell with a side of a third of activity.width.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2608000.BaseActivity;

/**
 * The pictures of one album, three to a row; a checked picture gets an orange frame. Position p
 * is entry p + 1 of the album's lists, after their leading dummy entry.
 */
public final class AlbumGridAdapter extends BaseAdapter {
	private BaseActivity activity;
	private LabelledLists album;

	public AlbumGridAdapter(BaseActivity activity, LabelledLists album) {
		this.activity = activity;
		this.album = album;
	}

	@Override
	public final int getCount() {
		// The leading entry is not a cell: 4 labels give 3 cells, and position 0 shows
		// labels.get(1).
		return album.labels.size() - 1;
	}

	@Override
	public final Object getItem(int position) {
		return album.labels.get(position + 1);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = convertView != null ? (ImageView) convertView : new ImageView(activity);
		// A width of 1080 gives cells of 360 by 360.
		image.setLayoutParams(new AbsListView.LayoutParams(activity.width / 3, activity.width / 3));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// values must hold a Boolean at each position, or the cast fails.
		boolean checked = ((Boolean) album.values.get(position + 1)).booleanValue();
		// Background and padding are set on every call, so a recycled cell does not keep another
		// picture's frame; the 8-pixel padding lets the background show around the image.
		image.setBackgroundColor(checked ? 0xFFFF5000 : 0);
		image.setPadding(checked ? 8 : 0, checked ? 8 : 0, checked ? 8 : 0, checked ? 8 : 0);
		// Mode 5 loads the thumbnail of a MediaStore image id.
		activity.imageLoader.loadImage(activity, "" + album.labels.get(position + 1), image, null, 0, 0, null, 5);
		return image;
	}
}
