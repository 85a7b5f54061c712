/*
 * Reload button for an InnerWebView that reloads the inner WebView's current page on each click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.InnerWebView;

public final class ReloadClickListener implements View.OnClickListener {
	private InnerWebView webView;

	public ReloadClickListener(InnerWebView webView) {
		this.webView = webView;
	}

	public final void onClick(View view) {
		this.webView.webView.reload();
	}
}
