package unnamed;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.view.UserInfoView;

public final class OrderNumberRunnable implements Runnable
{
	final UserInfoView view;
	
	public OrderNumberRunnable(UserInfoView paramUserInfoView)
	{
		this.view = paramUserInfoView;
	}
	
	/**
	 * Requests order counts on the calling thread. Success is applied through the view's handler,
	 * a failure status shows its return code, and exceptions are only logged.
	 */
	public final void run()
	{
		try
		{
			BaseActivity localBaseActivity = UserInfoView.getActivity(this.view);
			// The URL is the base, the order path, "." plus format, then "?" and the query params.
			String str = ApiUrlBuilder.resolveBaseUrl(localBaseActivity, "") + "/weshop/order/wsordernumber." + ApiUrlBuilder.format + "?" + ApiUrlBuilder.buildParams(localBaseActivity);
			OrderCounts localOrderNumber = new OrderCounts(HttpClient.request(localBaseActivity, str, 0, true, false));
			if (localOrderNumber.statusInfo.success)
				UserInfoView.getHandler(this.view).post(new OrderCountUpdater(this, localOrderNumber));
			else
				UserInfoView.showMessage(this.view, UserInfoView.getActivity(this.view), localOrderNumber.statusInfo.returnCode);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
