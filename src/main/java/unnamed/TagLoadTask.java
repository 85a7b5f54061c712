/*
 * Adds no behaviour to BrowseTask; its constructor passes every argument through unchanged.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.component.LayoutRelative;

/**
 * A tag's actions (type 202) are chosen by the server, as BrowseTask runs them.
 */
public final class TagLoadTask extends BrowseTask {
	public TagLoadTask(Context context, ActionItem item, int mode, ModuleSlot innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		super(context, item, mode, innerItem, container, layoutParams);
	}
}
