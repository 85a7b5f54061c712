/*
 * Chrome client for a ContentShowView that opens a system chooser for page file inputs and shows
 * JavaScript alerts as dialogs. Each openFileChooser overload stores the page's ValueCallback in
 * the view's mUploadMessage and starts the chooser with request code 1, so the returned result can
 * be matched to that callback. The two- and three-argument overloads accept images only. The
 * one-argument overload accepts any type, but only while no callback is pending.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2608000.MyWebChromeClient;
import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.ContentShowView;

public final class ContentChromeClient extends MyWebChromeClient {
	private ContentShowView contentView;

	public ContentChromeClient(ContentShowView contentView, WebChromeClient client) {
		super(client);
		this.contentView = contentView;
	}

	public final void openFileChooser(ValueCallback callback, String acceptType, String capture) {
		this.contentView.mUploadMessage = callback;
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		this.contentView.context.startActivityForResult(Intent.createChooser(intent,
				contentView.context.getString(R.string.fileupload)), 1);
	}

	public final void openFileChooser(ValueCallback callback, String acceptType) {
		this.contentView.mUploadMessage = callback;
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		this.contentView.context.startActivityForResult(Intent.createChooser(intent,
				contentView.context.getString(R.string.fileupload)), 1);
	}

	/**
	 * Skipped while mUploadMessage is set, so a new request cannot overwrite the callback of one
	 * still in progress.
	 */
	public final void openFileChooser(ValueCallback callback) {
		if (this.contentView.mUploadMessage == null) {
			this.contentView.mUploadMessage = callback;
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.addCategory("android.intent.category.OPENABLE");
			intent.setType("*/*");
			this.contentView.context.startActivityForResult(Intent.createChooser(intent,
					contentView.context.getString(R.string.fileselect)), 1);
		}
	}

	/**
	 * Shows the message in a dialog that cannot be cancelled and has only a cancel button. The
	 * JsResult is cancelled at once, so the script does not wait for the user. Returning true
	 * tells the WebView that the alert was handled here.
	 */
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.contentView.context)
				.setTitle(R.string.tip).setMessage(message)
				.setNegativeButton(R.string.dialog_cancel, new CancelDialogListener(this));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		result.cancel();
		return true;
	}
}
