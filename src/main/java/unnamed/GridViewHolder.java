/*
 * Holds the views of one card cell plus its position. Both constructors ignore their arguments.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GridViewHolder {
	TextView title;
	TextView subtitle;
	TextView extra;
	TextView price;
	ImageView icon;
	RelativeLayout container;
	int position;

	private GridViewHolder(CardAdapter adapter) {
	}

	GridViewHolder(CardAdapter adapter, byte marker) {
		this(adapter);
	}
}
