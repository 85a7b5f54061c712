/*
 * On click, runs the cart info's guarantee action through ActionDispatcher for the cart view's
 * activity, passing null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.WeShopOrderCartView;

public final class OrderCartActionListener implements android.view.View.OnClickListener {

    public OrderCartActionListener(WeShopOrderCartView view)
    {
    	cartView = view;
    }

    @Override
    public void onClick(View view)
    {
        ActionDispatcher.runAction(WeShopOrderCartView.getActivity(cartView), WeShopOrderCartView.getCartInfo(cartView).guarantee, null);
    }
	private WeShopOrderCartView cartView;
}
