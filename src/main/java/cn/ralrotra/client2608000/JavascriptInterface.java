/*
 * Exposes one method to the scripts of HtmlModeActivity's pages and runs each URL they send
 * through ApiClient.handleUrl.
 */
package cn.ralrotra.client2608000;

import unnamed.ApiClient;

/**
 * The "zhuievent" object of the web app's pages: a page hands an app URL (such as "actionitem:N")
 * to the app, which runs it as if the page had followed that link.
 */
public class JavascriptInterface {
	private HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity) {
		this.activity = activity;
	}

	/**
	 * On API 17 and above, only methods with this annotation can be called from JavaScript.
	 */
	@android.webkit.JavascriptInterface
	public void onEvent(final String url) {
		// Called on a WebView thread; the actions start dialogs and tasks on the UI thread.
		activity.handler.post(new Runnable() {
			public void run() {
				ApiClient.handleUrl(activity, url);
			}
		});
	}
}
