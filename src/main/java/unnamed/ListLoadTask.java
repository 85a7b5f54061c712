/*
 * A PageOpenTask subclass: load calls ApiClient.fetchMessages with 20 and 1, and statusOf reads
 * statusInfo from the resulting ConversationList, while display is left to the base class.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.component.LayoutRelative;

import java.io.Serializable;

/**
 * Checks that the user's conversations load (type 200008), then opens the message list, which
 * loads and pages them itself; a refusal is shown instead.
 */
public final class ListLoadTask extends PageOpenTask {
	public ListLoadTask(Context context, ActionItem item, int mode, ModuleSlot innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		super(context, item, mode, innerItem, null);
	}

	@Override
	Serializable load() throws Exception {
		return ApiClient.fetchMessages(this.context, 20, 1);
	}

	@Override
	ResponseStatus statusOf(Serializable page) {
		return ((ConversationList) page).statusInfo;
	}
}
