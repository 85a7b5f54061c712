/*
 * Drives the back button of an InnerWebView. It steps the WebView back and refreshes the forward
 * icon, or finishes the hosting context when there is nothing to go back to.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.InnerWebView;

/**
 * Back button. It goes back in web history, or finishes the activity when there is no history.
 */
public final class WebBackClickListener implements View.OnClickListener {
	private InnerWebView innerWebView;

	public WebBackClickListener(InnerWebView innerWebView) {
		this.innerWebView = innerWebView;
	}

	public final void onClick(View view) {
		if (this.innerWebView.webView.canGoBack()) {
			// Going back is what can make forward possible, so the icon is refreshed right after.
			this.innerWebView.webView.goBack();
			// The forward icon turns on when historyforward holds more than one entry or WebView
			// can go forward.
			if (this.innerWebView.historyforward.size() > 1 || this.innerWebView.webView.canGoForward()) {
				this.innerWebView.forward.setImageResource(R.drawable.ic_forward_on);
			} else {
				this.innerWebView.forward.setImageResource(R.drawable.ic_forward_off);
			}
		} else {
			this.innerWebView.context.finish();
		}
	}
}
