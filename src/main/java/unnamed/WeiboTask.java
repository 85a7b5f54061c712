/*
 * Passes every argument, extra included, straight to ScreenLoadTask and adds no behaviour, so any
 * reload on return lies outside this class.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.component.LayoutRelative;

/**
 * Opens the screen list of actionType 261, whose list reloads when a page it opened returns.
 */
public final class WeiboTask extends ScreenLoadTask {

	public WeiboTask(Context context, ActionItem item, String extra, int mode, ModuleSlot innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		super(context, item, extra, mode, innerItem, container, layoutParams);
	}
}
