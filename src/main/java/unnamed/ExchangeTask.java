/*
 * Plugs order-confirm loading into PageOpenTask. load fetches a CartConfirm through
 * ApiClient.fetchOrderConfirm with the action's actionParam. statusOf hands PageOpenTask that
 * response's statusInfo. The page name OrderConfirm goes to the super constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.component.LayoutRelative;

import java.io.Serializable;

/**
 * Buy now (type 230): loads the order confirmation of the item, spec and count in actionParam
 * ("?ItemID=&SkuID=&BuyCount=") and opens the order cart page with it; with an empty actionParam the
 * whole cart.
 */
public class ExchangeTask extends PageOpenTask {
	public ExchangeTask(Context context, ActionItem item, int mode, ModuleSlot innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		super(context, item, mode, innerItem, "OrderConfirm");
	}

	@Override
	Serializable load() throws Exception {
		return ApiClient.fetchOrderConfirm(this.context, this.item.actionParam);
	}

	@Override
	ResponseStatus statusOf(Serializable page) {
		// The cast relies on what load returns, so the two methods must change together.
		return ((CartConfirm) page).statusInfo;
	}
}
