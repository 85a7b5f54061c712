/*
 * Builds the cart-summary URL from ApiUrlBuilder, fetches it on the background thread and parses
 * it into a CartSummary. On the UI thread, a successful summary updates MyApplication.cartCount,
 * then the optional badge and the optional BottomZoneAdapter, either of which may be null.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2608000.MyApplication;

/**
 * Fetches the number of items in the user's cart, keeps it in MyApplication and shows it in the
 * given badge, or in the bottom grid's cart cell.
 */
public final class CartCountTask extends AsyncTask {
	private final Context context;
	private final TextView textView;
	private final BottomZoneAdapter itemHolder;

	public CartCountTask(Context context, TextView textView, BottomZoneAdapter itemHolder) {
		this.context = context;
		this.textView = textView;
		this.itemHolder = itemHolder;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			String url = ApiUrlBuilder.resolveBaseUrl(context, "") + "/weshop/order/WsShopCartSummary."
					+ ApiUrlBuilder.format + "?" + ApiUrlBuilder.buildParams(context);
			return new CartSummary(HttpClient.request(context, url, 0, true, false));
		} catch (Exception e) {
			ApiClient.logError("CartCountTask", String.valueOf(e.getMessage()));
			// String.valueOf turns a null message into "null" for the log; returning null makes
			// onPostExecute change nothing.
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		CartSummary summary = (CartSummary) result;
		if (summary == null || !summary.status.success)
			return;
		// Stored before notifyDataSetChanged so the grid's getView reads the new count.
		MyApplication.cartCount = summary.inCartCount;
		if (textView != null) {
			textView.setText(String.valueOf(summary.inCartCount));
			textView.setVisibility(summary.inCartCount > 0 ? View.VISIBLE : View.GONE);
		}
		if (itemHolder != null)
			itemHolder.notifyDataSetChanged();
	}
}
