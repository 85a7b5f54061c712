package unnamed;

import android.content.Intent;

import cn.ralrotra.client2608000.view.WeShopOrderCartView;

/**
 * Applies a chosen receiver address to the cart, and recomputes shipping when the receiver
 * changes.
 */
public final class AddressResultListener implements ActivityResultCallback {

    @Override
    public void handleResult(int i, int j, Intent intent)
    {
        // Acts only on request 60234 with result 10002 or 10003. A null address detail is ignored.
        if(i == 60234 && (j == 10002 || j == 10003))
        {
            ReceiverAddressDetail receiveraddressdetail = (ReceiverAddressDetail)intent.getSerializableExtra("ReceiverInfo");
            if(receiveraddressdetail != null)
            {
                WeShopOrderCartView.getReceiverNameView(cartView).setVisibility(0);
                WeShopOrderCartView.getReceiverAddressView(cartView).setVisibility(0);
                WeShopOrderCartView.getNoReceiverView(cartView).setVisibility(8);
                String s = WeShopOrderCartView.getActivity(cartView).getResources().getString(2131165553);
                // Prefers mobile and falls back to mobilePhone. If both are empty, the name line
                // keeps its old text. The text reads "<label> <name>  <phone>".
                if(receiveraddressdetail.mobile.equals(""))
                {
                    if(!receiveraddressdetail.mobilePhone.equals(""))
                        WeShopOrderCartView.getReceiverNameView(cartView).setText((new StringBuilder(String.valueOf(s))).append(" ").append(receiveraddressdetail.receiverName).append("  ").append(receiveraddressdetail.mobilePhone).toString());
                } else
                {
                    WeShopOrderCartView.getReceiverNameView(cartView).setText((new StringBuilder(String.valueOf(s))).append(" ").append(receiveraddressdetail.receiverName).append("  ").append(receiveraddressdetail.mobile).toString());
                }
                WeShopOrderCartView.getReceiverAddressView(cartView).setText(receiveraddressdetail.fullAddr);
                WeShopOrderCartView.setReceiverId(cartView, (long)receiveraddressdetail.receiverId);
                // The fee receiver is stored before the fetch starts, so a repeat result for the
                // same receiver does not fetch again.
                if(WeShopOrderCartView.getFeeReceiverId(cartView) != receiveraddressdetail.receiverId)
                {
                    WeShopOrderCartView.setFeeReceiverId(cartView, receiveraddressdetail.receiverId);
                    (new Thread(new ShippingFeeFetcher(this, receiveraddressdetail))).start();
                }
            }
        }
    }
	public AddressResultListener(WeShopOrderCartView weshoporderview, CartItemAdapter cartitemadapter)
    {
    	cartView = weshoporderview;
    	adapter = cartitemadapter;
    }

	final WeShopOrderCartView cartView;
	final CartItemAdapter adapter;
}
