/*
 * Fetches order counts for the user info view with a blocking HTTP request. On success it hands
 * them to OrderCountUpdater through the view's handler; when the server reports failure it shows
 * the status return code. Exceptions are only logged, leaving the badges and progress bar as they
 * were.
 */
package unnamed;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.view.UserInfoView;

public final class OrderNumberRunnable implements Runnable
{
	final UserInfoView view;
	
	public OrderNumberRunnable(UserInfoView view)
	{
		this.view = view;
	}
	
	public final void run()
	{
		try
		{
			BaseActivity activity = UserInfoView.getActivity(this.view);
			String url = ApiUrlBuilder.resolveBaseUrl(activity, "") + "/weshop/order/wsordernumber." + ApiUrlBuilder.format + "?" + ApiUrlBuilder.buildParams(activity);
			OrderCounts counts = new OrderCounts(HttpClient.request(activity, url, 0, true, false));
			if (counts.statusInfo.success)
				UserInfoView.getHandler(this.view).post(new OrderCountUpdater(this, counts));
			else
				UserInfoView.showMessage(this.view, UserInfoView.getActivity(this.view), counts.statusInfo.returnCode);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
