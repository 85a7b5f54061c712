/*
 * Chrome client for an InnerWebView that opens a system chooser for page file inputs and shows
 * JavaScript alerts as dialogs. Each openFileChooser overload stores the page's ValueCallback in
 * the view's mUploadMessage and starts the chooser with request code 1, the code
 * FileChooserResultListener waits for. That listener answers the callback and clears it. The two-
 * and three-argument overloads accept images only. The one-argument overload accepts any type, and
 * only while no callback is pending.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2608000.MyWebChromeClient;
import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.InnerWebView;

public final class WebChromeClientImpl extends MyWebChromeClient {
	private InnerWebView webView;

	public WebChromeClientImpl(InnerWebView webView, WebChromeClient chromeClient) {
		super(chromeClient);
		this.webView = webView;
	}

	@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
	public final void openFileChooser(ValueCallback callback, String acceptType, String capture) {
		// Replaces any callback that is still pending; the two-argument form below does the same.
		this.webView.mUploadMessage = callback;
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		this.webView.context.startActivityForResult(Intent.createChooser(intent,
				webView.context.getString(R.string.fileupload)), 1);
	}

	@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
	public final void openFileChooser(ValueCallback callback, String acceptType) {
		this.webView.mUploadMessage = callback;
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		this.webView.context.startActivityForResult(Intent.createChooser(intent,
				webView.context.getString(R.string.fileupload)), 1);
	}

	public final void openFileChooser(ValueCallback callback) {
		// Skipped while a callback is pending; FileChooserResultListener clears the field once it
		// has answered.
		if (this.webView.mUploadMessage == null) {
			this.webView.mUploadMessage = callback;
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.addCategory("android.intent.category.OPENABLE");
			intent.setType("*/*");
			this.webView.context.startActivityForResult(Intent.createChooser(intent,
					webView.context.getString(R.string.fileselect)), 1);
		}
	}

	/**
	 * Shows the message in a dialog with a cancel button that the back key can also close. The
	 * JsResult is cancelled at once, so the script does not wait. Returning true tells the WebView
	 * that the alert was handled here.
	 */
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.webView.context)
				.setTitle(R.string.tip).setMessage(message)
				.setNegativeButton(R.string.dialog_cancel, new NoOpDialogListener2(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		result.cancel();
		return true;
	}
}
