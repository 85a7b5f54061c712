package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.component.LayoutRelative;

import java.io.Serializable;

/**
 * Loads the first page of a search's results (type 238) and opens it as a screen list. The keyword
 * is already in the item's actionParam, put there by the search box.
 */
public final class SearchTask extends PageOpenTask {
	public SearchTask(Context context, ActionItem item, int mode, ModuleSlot innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		super(context, item, mode, innerItem, "ScreenPage");
	}

	@Override
	Serializable load() throws Exception {
		// The same query the list itself builds from its item.
		return ApiClient.fetchPage(this.context, "ZID=" + this.item.zid + "&ActionID=" + this.item.actionId
				+ "&SourceID=" + this.item.sourceId + this.item.actionParam, "", 1, 50, this.item.category);
	}

	@Override
	ResponseStatus statusOf(Serializable page) {
		return ((ScreenPage) page).status;
	}
}
