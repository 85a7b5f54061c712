/*
 * Loads the first page of orders for the filter in actionParam and passes it to PageOpenTask under
 * the name "TidOrderPage".
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.component.LayoutRelative;

import java.io.Serializable;

/**
 * My orders in one state (actionType 232, actionParam "FilterType=N"): loads the first page, then
 * opens it in BaseActivity (mode 0) or for a result (mode 1).
 */
public final class ActionTask extends PageOpenTask {
	public ActionTask(Context context, ActionItem item, int mode, ModuleSlot key, LayoutRelative parent, RelativeLayout.LayoutParams params) {
		super(context, item, mode, key, "TidOrderPage");
	}

	@Override
	Serializable load() throws Exception {
		// Page 1, with 20 orders per page.
		return ApiClient.fetchOrders(this.context, this.item.actionParam, 20, 1);
	}

	@Override
	ResponseStatus statusOf(Serializable page) {
		return ((TidOrderPage) page).statusInfo;
	}
}
