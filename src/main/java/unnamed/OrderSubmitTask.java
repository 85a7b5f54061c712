/*
 * Submits the cart order over HTTP on a worker thread and routes the user by the reply. It first
 * appends each non-empty seller comment to the cart view. It then builds the submit URL from the
 * cart id, the encoded extra and comment parameters, the receiver id and the order identity, and
 * parses the response as PayInfo. On success it sets result 10009 on the activity and opens either
 * the pay screen or a BaseActivity with action type 0x30d43. On failure it posts
 * SubmitResultUpdater.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.WeShopPayActivity;
import cn.ralrotra.client2608000.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class OrderSubmitTask implements Runnable
{

	OrderSubmitTask(OrderSubmitPoster poster)
	{
		parent = poster;
	}

	@Override
	public void run()
	{
		try
		{
			// Empty comments are skipped. Each other comment is added as &sellerComment_ plus its
			// itemId, then "=" and the text; item 7 with text "fast" adds "&sellerComment_7=fast".
			for(int i = 0; i < parent.parent.cartView.sellerComments.size(); i++)
				if(!((SellerComment)parent.parent.cartView.sellerComments.get(i)).comment.equals(""))
					WeShopOrderCartView.appendSellerComment(parent.parent.cartView, (new StringBuilder("&sellerComment_")).append(((SellerComment)parent.parent.cartView.sellerComments.get(Integer.valueOf(i))).itemId).append("=").append(((SellerComment)parent.parent.cartView.sellerComments.get(Integer.valueOf(i))).comment).toString());

			BaseActivity baseactivity = WeShopOrderCartView.getActivity(parent.parent.cartView);
			// The URL is made of the base URL, then the WsOrderCartSubmit path with
			// ApiUrlBuilder.format as its extension, then the query values, and last the shared
			// parameters from buildParams.
			String s2 = (new StringBuilder(String.valueOf(ApiUrlBuilder.resolveBaseUrl(baseactivity, "")))).append("/weshop/order/WsOrderCartSubmit.").append(ApiUrlBuilder.format).append("?").append("CartID=").append(WeShopOrderCartView.getCartId(parent.parent.cartView)).append(URLEncoder.encode(WeShopOrderCartView.getExtraParams(parent.parent.cartView))).append(URLEncoder.encode(WeShopOrderCartView.getCommentParams(parent.parent.cartView))).append("&ReceiverId=").append(WeShopOrderCartView.getReceiverId(parent.parent.cartView)).append("&OrderIdentity=").append(WeShopOrderCartView.getCartInfo(parent.parent.cartView).orderIdentity).append(ApiUrlBuilder.buildParams(baseactivity)).toString();
			PayInfo payinfo = new PayInfo(HttpClient.request(baseactivity, s2, 0, true, false));
			// The dialog closes once the reply is parsed, before either outcome is handled. The
			// catch closes it as well, so a failed request does not leave it showing.
			WeShopOrderCartView.getProgressDialog(parent.parent.cartView).dismiss();
			if(payinfo.statusInfo.success)
			{
				Intent intent = new Intent();
				WeShopOrderCartView.getActivity(parent.parent.cartView).setResult(10009, intent);
				// onlinePay chooses the pay screen, which receives the TIDs from the reply.
				// Otherwise a BaseActivity opens with the buyok flag. Both screens use request
				// code 60234.
				if(payinfo.onlinePay)
				{
					Intent intent1 = new Intent(WeShopOrderCartView.getActivity(parent.parent.cartView), WeShopPayActivity.class);
					intent1.putExtra("TIDs", payinfo.tIDs);
					WeShopOrderCartView.getActivity(parent.parent.cartView).startActivityForResult(intent1, 60234);
				} else
				{
					Intent intent2 = new Intent(WeShopOrderCartView.getActivity(parent.parent.cartView), BaseActivity.class);
					ActionItem actionitem = new ActionItem();
					actionitem.actionType = 0x30d43;
					intent2.putExtra("buyok", true);
					intent2.putExtra("ActionItem", actionitem);
					WeShopOrderCartView.getActivity(parent.parent.cartView).startActivityForResult(intent2, 60234);
				}
			} else
			{
				WeShopOrderCartView.getHandler(parent.parent.cartView).post(new SubmitResultUpdater(this, payinfo));
			}
		}
		catch(Exception exception)
		{
			// On this path the error is only printed after the dialog closes; no message reaches
			// the user.
			WeShopOrderCartView.getProgressDialog(parent.parent.cartView).dismiss();
			exception.printStackTrace();
		}
	}

	final OrderSubmitPoster parent;
}
