/*
 * Recomputes shipping fees on a worker thread after a new receiver address is chosen. It calls the
 * freight calculator with the cart id, the address's city and the cart view's receiver id, and
 * parses the reply as FreightListResponse. It then posts ShippingFeeUpdater to the cart's handler
 * so the fees are applied on the UI thread. Failures are only printed, and nothing is posted for
 * them.
 */
package unnamed;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.view.WeShopOrderCartView;

final class ShippingFeeFetcher implements Runnable
{

	@Override
	public void run()
    {
		try
        {
        	BaseActivity activity = WeShopOrderCartView.getActivity(parent.cartView);
            String url = (new StringBuilder(String.valueOf(ApiUrlBuilder.resolveBaseUrl(activity, "")))).append("/weshop/order/WsOrderCartYunfeiCalculator.").append(ApiUrlBuilder.format).append("?").append("&cartId=").append(WeShopOrderCartView.getCartId(parent.cartView)).append("&cityId=").append(receiverInfo.city).append("&receiverId=").append(WeShopOrderCartView.getReceiverId(parent.cartView)).append(ApiUrlBuilder.buildParams(activity)).toString();
            FreightListResponse fees = new FreightListResponse(HttpClient.request(activity, url, 0, true, false));
            WeShopOrderCartView.getHandler(parent.cartView).post(new ShippingFeeUpdater(this, fees));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    ShippingFeeFetcher(AddressResultListener listener, ReceiverAddressDetail receiver)
    {
    	parent = listener;
        receiverInfo = receiver;
    }

    final AddressResultListener parent;
    private ReceiverAddressDetail receiverInfo;
}
