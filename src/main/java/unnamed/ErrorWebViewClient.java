/*
 * Reports WebView load failures to the user as a long toast made of the localized network-error
 * text and the description the WebView supplies. Page-finished handling only defers to the base
 * class.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client2608000.ImageViewerActivity;
import cn.ralrotra.client2608000.R;

public final class ErrorWebViewClient extends WebViewClient {

	private ImageViewerActivity activity;

	public ErrorWebViewClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// Only the description reaches the user; errorCode and failingUrl are not shown.
		Toast.makeText(
				activity,
				activity.getString(R.string.networkError) + ": "
						+ description, Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
