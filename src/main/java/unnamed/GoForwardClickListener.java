/*
 * Forward button for an InnerWebView. It moves the inner WebView one page forward and does nothing
 * when there is no forward history.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.InnerWebView;

public final class GoForwardClickListener implements View.OnClickListener {
	private InnerWebView webView;

	public GoForwardClickListener(InnerWebView webView) {
		this.webView = webView;
	}

	public final void onClick(View view) {
		if (this.webView.webView.canGoForward())
			this.webView.webView.goForward();
	}
}
