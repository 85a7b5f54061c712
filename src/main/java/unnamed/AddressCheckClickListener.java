/*
 * Guards order submission in the cart. With no receiver chosen (an id of zero or below), a click
 * shows a fixed message. With a positive receiver id, it shows the progress dialog and posts
 * OrderSubmitPoster to the view's handler.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.WeShopOrderCartView;

public final class AddressCheckClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view)
    {
        if(WeShopOrderCartView.getReceiverId(cartView) <= 0)
            WeShopOrderCartView.showMessage(cartView, WeShopOrderCartView.getActivity(cartView), "\u8BF7\u586B\u5199\u6536\u8D27\u5730\u5740\uFF01");
        else
        if(WeShopOrderCartView.getReceiverId(cartView) > 0)
        {
            WeShopOrderCartView.getProgressDialog(cartView).show();
            // The poster starts OrderSubmitTask on a new thread, and that task reaches cartView
            // through this listener.
            WeShopOrderCartView.getHandler(cartView).post(new OrderSubmitPoster(this));
            return;
        }
    }
	public AddressCheckClickListener(WeShopOrderCartView cartView)
    {
    	this.cartView = cartView;
    }

	final WeShopOrderCartView cartView;
}
