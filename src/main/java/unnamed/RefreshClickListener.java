/*
 * Refresh-button listener for two hosts. Built from an HtmlModeInitRunnable, it reloads that host
 * activity's WebView. Built from a ContentShowView, it calls that view's refresh. The constructor
 * used decides which field is set.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener {
	private ContentShowView contentView;
	private HtmlModeInitRunnable htmlInit;

	public RefreshClickListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	/** The web app's toolbar button, which acts on HtmlModeActivity's WebView. */
	public RefreshClickListener(HtmlModeInitRunnable htmlInit) {
		this.htmlInit = htmlInit;
	}

	public final void onClick(View view) {
		if (htmlInit != null)
			htmlInit.host.activity.webView.reload();
		else
			contentView.refresh();
	}
}
