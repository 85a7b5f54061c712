/*
 * Worker thread that builds the order-finish request from the view's order parameters, the review
 * text and the picture ids, and then sends it. Depending on the StatusInfo in the response it
 * posts a status or done runnable to the view's handler, and any exception posts an error runnable
 * instead.
 */
package unnamed;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitTask implements Runnable {
	
	final SubmitClickListener outer;
	
	private String picIds;
	
	SubmitTask(SubmitClickListener outer, String picIds) {
		this.outer = outer;
		this.picIds = picIds;
	}

	@Override
	public final void run() {
		try {
			String message = WeShopEvaluationView.getInputEdit(this.outer.view).getText().toString();						
			// Empty text with pictures attached is replaced by a preset string, while empty text
			// without pictures is sent as is.
			if (message.equals("") && !this.picIds.equals("")) {
				message = WeShopEvaluationView.getActivity(this.outer.view).getString(R.string.hint_shared);
			}
			BaseActivity activity = WeShopEvaluationView.getActivity(this.outer.view);
			String orderParams = WeShopEvaluationView.getOrderParams(this.outer.view);
			String base = ApiUrlBuilder.resolveBaseUrl(activity, "");
			StringBuilder builder = new StringBuilder();
			builder.append(base);
			builder.append("/weshop/order/WsOrderFinish.");
			builder.append(ApiUrlBuilder.format);
			builder.append("?");
			builder.append(orderParams);
			builder.append("&msg=");
			// The one-argument encode uses the platform default charset for both the text and the
			// ids.
			builder.append(URLEncoder.encode(message));
			
			StringBuilder builder2 = new StringBuilder();
			builder2.append(builder.toString());
			builder2.append("&PicIds=");
			builder2.append(URLEncoder.encode(this.picIds));
			String url = builder2.toString();			
		
			// The common parameters are appended last, after msg and PicIds.
			url += ApiUrlBuilder.buildParams(activity);
			
			// Only the StatusInfo object of the response is read.
			ResponseStatus result = new ResponseStatus(HttpClient.request(activity, url, 0, true, false).getJSONObject("StatusInfo"));
			if (!result.success) {
				WeShopEvaluationView.getHandler(this.outer.view).post(new SubmitStatusRunnable(this, result));
			} else {
				WeShopEvaluationView.getHandler(this.outer.view).post(new SubmitDoneRunnable(this));
			}
		} catch (Exception e) {
			WeShopEvaluationView.getHandler(this.outer.view).post(new SubmitErrorRunnable(this, e));
		}
	}

}
