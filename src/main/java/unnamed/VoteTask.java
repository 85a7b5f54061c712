/*
 * Uses PageOpenTask with a FormPage: load calls ApiClient.fetchForm with the item, statusOf
 * returns the form's statusInfo, and the page travels under the key "FormPage".
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.component.LayoutRelative;

import java.io.Serializable;

/**
 * Loads a vote's form (type 241): its fields, choices and submit actions, and opens it as a form
 * page.
 */
public final class VoteTask extends PageOpenTask {
	public VoteTask(Context context, ActionItem item, int mode, ModuleSlot innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		// As in UserRequestTask, container and layoutParams stop at this constructor.
		super(context, item, mode, innerItem, "FormPage");
	}

	@Override
	Serializable load() throws Exception {
		return ApiClient.fetchForm(this.context, this.item);
	}

	@Override
	ResponseStatus statusOf(Serializable page) {
		return ((FormPage) page).statusInfo;
	}
}
