/*
 * Holds the title and icon views of a CListAdapter row, so a reused row needs no new lookups by
 * id.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder2 {
	TextView title;
	ImageView icon;
}
