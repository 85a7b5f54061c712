/*
 * Holds a row's image and label views so ImageListAdapter can rebind a recycled row without
 * calling findViewById again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	ImageView image;
	TextView label;

	ViewHolder(ImageListAdapter adapter) {
	}
}
