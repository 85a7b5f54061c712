/*
 * Reuses ScreenLoadTask unchanged, adding nothing but a constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.component.LayoutRelative;

/**
 * Loads the first page of a search's results (type 238) and opens it as a screen list. The keyword
 * is already in the item's actionParam, put there by the search box.
 */
public final class SearchTask extends ScreenLoadTask {
	public SearchTask(Context context, ActionItem item, int mode, ModuleSlot innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		// The empty extra leaves actionParam as the item's own, since ScreenLoadTask appends extra
		// to it.
		super(context, item, "", mode, innerItem, container, layoutParams);
	}
}
