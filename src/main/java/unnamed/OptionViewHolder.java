/*
 * Plain holder for one option row's title and icon views; the fields start null and are assigned
 * from outside.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one option row; the adapter argument is not kept.
 */
final class OptionViewHolder {
	TextView title;
	ImageView icon;

	OptionViewHolder(OptionListAdapter adapter) {
	}
}
