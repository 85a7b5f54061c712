/*
 * Adapter that shows one thumbnail per path, each sized to the album activity's imageWidth and
 * imageHeight. For each row it reuses the ImageView stored as the view's tag, or inflates a new
 * one. It then asks the activity's image loader to fill that view from a URL built for the same
 * size. An empty path yields a blank cell of that size.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2608000.AlbumActivity;
import unnamed.R;

public final class AlbumImageAdapter extends BaseAdapter {

	public AlbumImageAdapter(AlbumActivity owner, Context context, String[] paths) {
		activity = owner;
		this.context = context;
		this.paths = paths;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private AlbumActivity activity;
	private Context context;
	private String[] paths;
	private LayoutInflater inflater;
	/**
	 * Holds the ImageView of the row bound most recently; every getView call that loads an image
	 * reassigns it.
	 */
	private ImageView imageView;

	@Override
	public final int getCount() {
		return paths.length;
	}

	@Override
	public final Object getItem(int position) {
		return paths;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		String path = paths[position];
		View view = convertView;

		// An empty path skips loading and shows an empty cell of the same size.
		if (path.equals("")) {
			view = inflater.inflate(R.layout.gallery_item, null);
			view.setMinimumWidth(activity.imageWidth);
			view.setMinimumHeight(activity.imageHeight);
			return view;
		}

		// A recycled view is reused only if it has a tag. A recycled blank cell has no tag, so a
		// fresh view is inflated instead.
		if (convertView != null && convertView.getTag() != null) {
			imageView = (ImageView) convertView.getTag();
		} else {
			view = inflater.inflate(R.layout.gallery_item, null);
			imageView = (ImageView) view.findViewById(R.id.imageThumbnail);
			view.setTag(imageView);
		}
		imageView.getLayoutParams().width = activity.imageWidth;
		imageView.getLayoutParams().height = activity.imageHeight;
		// The URL is built for the same width and height that the ImageView was just given.
		activity.imageLoader.loadImage(
				context,
				ApiClient.buildImageUrl(context, path, activity.imageWidth,
						activity.imageHeight), imageView, activity.loadingImage,
				activity.imageWidth, activity.imageHeight, null, 0);
		return view;
	}
}
