/*
 * A whole-cart variant of ExchangeTask that adds no behaviour of its own. It passes every argument
 * to ExchangeTask, so loading and opening the order page follow that class's load and statusOf.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.component.LayoutRelative;

/**
 * Loads the order confirmation of the whole shop cart (type 250, the detail page's checkout) and
 * opens the order cart page with it.
 */
public final class CollectRequestTask extends ExchangeTask {
	public CollectRequestTask(Context context, ActionItem item, int mode, ModuleSlot innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		super(context, item, mode, innerItem, container, layoutParams);
	}
}
