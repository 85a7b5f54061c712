/*
 * Keeps SimpleAdapter's text binding but routes every image binding through one ImageLoader per
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * A SimpleAdapter whose image values are URLs, loaded from the server.
 */
public final class SimpleItemAdapter extends SimpleAdapter {
	private final Context context;
	private final ImageLoader imageLoader;

	public SimpleItemAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
		this.context = context;
		this.imageLoader = new ImageLoader(context);
	}

	@Override
	public void setViewImage(ImageView view, String value) {
		// SimpleAdapter calls this for an ImageView whose bound value is not an Integer; the
		// string is handed on as the image source, with every other argument zero or null.
		imageLoader.loadImage(context, value, view, null, 0, 0, null, 0);
	}
}
