/*
 * Fetches the saved receiver addresses on a worker thread for AddressSelectClickListener. It opens
 * the address-list screen, action type 210, with the list as the ReceiverInfo extra and request
 * code 60234. The progress dialog shown by the click is dismissed after the screen is started.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.view.WeShopOrderCartView;

final class ReceiverInfoLoader implements Runnable
{

    ReceiverInfoLoader(AddressSelectClickListener parent)
    {
        this.parent = parent;
    }

	@Override
	public void run()
    {
		try
        {
        	// The fetch runs before any intent is built, so a failure skips opening the screen and
        	// goes straight to the catch below.
        	ReceiverAddressList receivers = ApiClient.loadReceiverList(WeShopOrderCartView.getActivity(parent.cartView));
            Intent intent = new Intent(WeShopOrderCartView.getActivity(parent.cartView), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 210;
            intent.putExtra("ReceiverInfo", receivers);
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(parent.cartView).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getProgressDialog(parent.cartView).dismiss();
        }
        catch(Exception exception)
        {
            // On failure, no screen opens and the error is shown. The progress dialog is dismissed
            // on both paths.
            exception.printStackTrace();
            WeShopOrderCartView.getProgressDialog(parent.cartView).dismiss();
            ActionDispatcher.postDeferredMessage(WeShopOrderCartView.getActivity(parent.cartView), exception.getMessage(), null);
        }
    }
    
    private AddressSelectClickListener parent;
}
