/*
 * PageOpenTask whose load asks ApiClient for the receiver list and whose statusOf reads that
 * list's statusInfo. The list goes to BaseActivity under "ReceiverInfo". The action's parameters
 * are not used for the fetch, and the container and layout parameters are not kept.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.component.LayoutRelative;

import java.io.Serializable;

/**
 * Loads the receiver addresses (type 210) and opens the address list with them.
 */
public final class ReceiverListLoadTask extends PageOpenTask {
	public ReceiverListLoadTask(Context context, ActionItem item, int mode, ModuleSlot innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		super(context, item, mode, innerItem, "ReceiverInfo");
	}

	@Override
	Serializable load() throws Exception {
		return ApiClient.loadReceiverList(this.context);
	}

	@Override
	ResponseStatus statusOf(Serializable page) {
		return ((ReceiverAddressList) page).statusInfo;
	}
}
