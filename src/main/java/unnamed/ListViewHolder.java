/*
 * Holds the views of one list row. Both constructors ignore their arguments.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ListViewHolder {
	TextView title;
	TextView subtitle;
	ImageView icon;

	private ListViewHolder(CardAdapter adapter) {
	}

	ListViewHolder(CardAdapter adapter, byte marker) {
		this(adapter);
	}
}
