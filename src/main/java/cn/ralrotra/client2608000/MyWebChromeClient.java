/*
 * Adapts WebView's array-based file chooser to the three-argument openFileChooser. In this class
 * that method and the two shorter overloads do nothing until a subclass overrides them.
 */
package cn.ralrotra.client2608000;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client base of the app's web views. WebView asks for files through onShowFileChooser;
 * that goes to the openFileChooser form the subclasses override, and the one Uri they answer goes
 * back to WebView as an array.
 */
public class MyWebChromeClient extends WebChromeClient {

	public MyWebChromeClient(WebChromeClient client) {
	}

	public void openFileChooser(ValueCallback callback) {
	}

	public void openFileChooser(ValueCallback callback, String acceptType) {
	}

	public void openFileChooser(ValueCallback callback, String acceptType, String capture) {
	}

	@Override
	public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> files, FileChooserParams params) {
		String[] types = params.getAcceptTypes();
		openFileChooser(new ValueCallback() {
			public void onReceiveValue(Object uri) {
				// A null answer stays null rather than an empty array, which WebView treats as a
				// cancelled choice. Any other value must be a Uri, or the cast fails.
				files.onReceiveValue(uri == null ? null : new Uri[] { (Uri) uri });
			}
		}, types.length > 0 ? types[0] : "", "");
		// Returning true tells WebView that the callback will be answered, so the overriding
		// subclass has to invoke it.
		return true;
	}
}
