/*
 * Forward-button listener for two hosts. Built from an HtmlModeInitRunnable, it moves that host
 * activity's WebView forward. Built from a ContentShowView, it calls that view's forward.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener {
	private ContentShowView contentView;
	private HtmlModeInitRunnable htmlInit;

	public ForwardClickListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	/** The web app's toolbar button, which acts on HtmlModeActivity's WebView. */
	public ForwardClickListener(HtmlModeInitRunnable htmlInit) {
		this.htmlInit = htmlInit;
	}

	public final void onClick(View view) {
		// Only the field set by the constructor used is non-null, so htmlInit alone chooses the
		// path.
		if (htmlInit != null)
			htmlInit.host.activity.webView.goForward();
		else
			contentView.forward();
	}
}
