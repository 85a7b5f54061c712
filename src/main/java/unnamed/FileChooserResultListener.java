/*
 * Finishes an InnerWebView file upload once the chooser activity returns. It handles only request
 * code 1, the code WebChromeClientImpl uses, and only while a callback is pending. The chosen Uri
 * is delivered when the result is OK and has data, otherwise null is delivered.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import cn.ralrotra.client2608000.view.InnerWebView;

public final class FileChooserResultListener implements ActivityResultCallback {
	private InnerWebView webView;

	public FileChooserResultListener(InnerWebView webView) {
		this.webView = webView;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
	public final void handleResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			if (null != webView.mUploadMessage) {
				Uri result = null;
				if (null != data && resultCode == Activity.RESULT_OK) {
					result = data.getData();
				}
				// Null is delivered on cancel too, so the page always gets an answer. Clearing the
				// field afterwards lets the one-argument openFileChooser start a new chooser.
				webView.mUploadMessage.onReceiveValue(result);
				webView.mUploadMessage = null;
			}
		}
	}
}
