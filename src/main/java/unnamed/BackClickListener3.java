package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.InnerWebView;

/**
 * Back button. It goes back in web history, or finishes the activity when there is no history.
 */
public final class BackClickListener3 implements View.OnClickListener {
	private InnerWebView webView;

	public BackClickListener3(InnerWebView webView) {
		this.webView = webView;
	}

	public final void onClick(View view) {
		if (this.webView.webView.canGoBack()) {
			this.webView.webView.goBack();
			// The forward icon turns on when historyforward holds more than one entry or WebView
			// can go forward.
			if (this.webView.historyforward.size() > 1 || this.webView.webView.canGoForward()) {
				this.webView.forward.setImageResource(R.drawable.ic_forward_on);
			} else {
				this.webView.forward.setImageResource(R.drawable.ic_forward_off);
			}
		} else {
			this.webView.context.finish();
		}
	}
}
