/*
 * Holds one album row's image and title views; both fields start null and are filled by the code
 * that builds the row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.view.WeShopAlbumCoverView;

/**
 * The cover and the title of one album row. The constructor argument is not kept.
 */
final class AlbumViewHolder {
	ImageView imageView;
	TextView textView;

	AlbumViewHolder(WeShopAlbumCoverView view) {
	}
}
