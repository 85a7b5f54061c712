/*
 * PageOpenTask whose load fetches the item detail for the action's parameters followed by extra.
 * The page goes to BaseActivity under "ItemDetail", and the container and layout parameters are
 * taken but not kept.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.component.LayoutRelative;

import java.io.Serializable;

/**
 * Loads a product (type 260) and opens the product page with it.
 */
public final class ProductTask extends PageOpenTask {
	private final String extra;

	public ProductTask(Context context, ActionItem item, String extra, int mode, ModuleSlot innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		super(context, item, mode, innerItem, "ItemDetail");
		this.extra = extra;
	}

	@Override
	Serializable load() throws Exception {
		return ApiClient.fetchItemDetail(this.context, this.item.actionParam + this.extra);
	}

	@Override
	ResponseStatus statusOf(Serializable page) {
		return ((ItemDetailResponse) page).statusInfo;
	}
}
