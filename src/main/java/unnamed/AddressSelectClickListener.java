/*
 * Opens the receiver-address screen from the cart while the progress dialog shows. When the cart
 * info reports no address list, it starts BaseActivity at once with action type 211 and the
 * IsFirst flag. Otherwise ReceiverInfoLoader fetches the list on a new thread and opens action
 * type 210. Both paths use request code 60234, the code AddressResultListener checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.view.WeShopOrderCartView;

public final class AddressSelectClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view)
    {
        WeShopOrderCartView.getProgressDialog(cartView).show();
        if(!WeShopOrderCartView.getCartInfo(cartView).hasAddrList)
        {
            Intent intent = new Intent(WeShopOrderCartView.getActivity(cartView), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 211;
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(cartView).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getProgressDialog(cartView).dismiss();
        } else
        {
            (new Thread(new ReceiverInfoLoader(this))).start();
        }
    }
    public AddressSelectClickListener(WeShopOrderCartView cartView)
    {
    	this.cartView = cartView;
    }

    final WeShopOrderCartView cartView;
}
