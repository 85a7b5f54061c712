/*
 * Applies a receiver address returned by the address screens to the cart view. It acts on request
 * 60234 when the result is 10002 or 10003. It reads the ReceiverAddressDetail extra, shows the
 * name and address rows, hides the empty-receiver row and records the receiver id. When that id
 * differs from the one fees were last fetched for, it starts ShippingFeeFetcher on a new thread.
 * The adapter field is read later by ShippingFeeUpdater to refresh the list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.view.WeShopOrderCartView;

public final class AddressResultListener implements ActivityResultCallback {

    @Override
    public void handleResult(int requestCode, int resultCode, Intent data)
    {
        if(requestCode == 60234 && (resultCode == 10002 || resultCode == 10003))
        {
            ReceiverAddressDetail address = (ReceiverAddressDetail)data.getSerializableExtra("ReceiverInfo");
            if(address != null)
            {
                WeShopOrderCartView.getReceiverNameView(cartView).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getReceiverAddressView(cartView).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getNoReceiverView(cartView).setVisibility(View.GONE);
                String label = WeShopOrderCartView.getActivity(cartView).getResources().getString(R.string.receiver_label);
                // The phone shown prefers mobile, and mobilePhone is used only when mobile is
                // empty. When both are empty, the name row keeps whatever text it had before.
                if(address.mobile.equals(""))
                {
                    if(!address.mobilePhone.equals(""))
                        WeShopOrderCartView.getReceiverNameView(cartView).setText((new StringBuilder(String.valueOf(label))).append(" ").append(address.receiverName).append("  ").append(address.mobilePhone).toString());
                } else
                {
                    WeShopOrderCartView.getReceiverNameView(cartView).setText((new StringBuilder(String.valueOf(label))).append(" ").append(address.receiverName).append("  ").append(address.mobile).toString());
                }
                WeShopOrderCartView.getReceiverAddressView(cartView).setText(address.fullAddr);
                WeShopOrderCartView.setReceiverId(cartView, address.receiverId);
                // Comparing against the fee receiver id skips a refetch when the same address is
                // picked again. The fee id is updated before the thread starts, so a quick second
                // pick of that address does not start another fetch.
                if(WeShopOrderCartView.getFeeReceiverId(cartView) != address.receiverId)
                {
                    WeShopOrderCartView.setFeeReceiverId(cartView, address.receiverId);
                    (new Thread(new ShippingFeeFetcher(this, address))).start();
                }
            }
        }
    }
	public AddressResultListener(WeShopOrderCartView cartView, CartItemAdapter adapter)
    {
    	this.cartView = cartView;
    	this.adapter = adapter;
    }

	final WeShopOrderCartView cartView;
	final CartItemAdapter adapter;
}
