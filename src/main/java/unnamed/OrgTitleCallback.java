/*
 * Callback that, when run, puts the InnerWebView's OrgTitle back into the activity's title bar,
 * with null as the second argument.
 */
package unnamed;

import cn.ralrotra.client2608000.view.InnerWebView;

public final class OrgTitleCallback implements Callback {
	private InnerWebView webView;

	public OrgTitleCallback(InnerWebView webView) {
		this.webView = webView;
	}

	@Override
	public final void onAction() {
		webView.context.setTitleBar(this.webView.OrgTitle, null);
	}
}
