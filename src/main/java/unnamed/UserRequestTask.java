/*
 * A PageOpenTask subclass. Its load fetches message history with the item's actionParam and the
 * fixed arguments 20 and 1, and its statusOf reads the MessageList's statusInfo.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.component.LayoutRelative;

import java.io.Serializable;

/**
 * One conversation (actionType 240, actionParam "&ToUID=uid&ItemId=id"): loads its newest page,
 * then opens it in BaseActivity (mode 0) or for a result (mode 1).
 */
public final class UserRequestTask extends PageOpenTask {
	public UserRequestTask(Context context, ActionItem item, int mode, ModuleSlot innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		// container and layoutParams are not passed to PageOpenTask; the page is opened under the
		// extra key "MessageList".
		super(context, item, mode, innerItem, "MessageList");
	}

	@Override
	Serializable load() throws Exception {
		return ApiClient.fetchMessageHistory(this.context, this.item.actionParam, 20, 1);
	}

	@Override
	ResponseStatus statusOf(Serializable page) {
		return ((MessageList) page).statusInfo;
	}
}
