/*
 * Turns each WebView download request into a confirmation dialog on the view's context. The OK
 * button passes the URL on to DownloadConfirmListener, and cancel uses CancelDialogListener2. Only
 * the URL from the request reaches the confirm handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.InnerWebView;

public final class DownloadStartListener implements DownloadListener {
	final InnerWebView webView;

	public DownloadStartListener(InnerWebView webView) {
		this.webView = webView;
	}

	public final void onDownloadStart(String url, String useragent, String contentDisposition,
			String mimetype, long contentLength) {
		new AlertDialog.Builder(this.webView.context)
				.setIcon(R.drawable.ic_notice)
				.setTitle(R.string.tip)
				.setMessage(R.string.download_file)
				.setPositiveButton(R.string.dialog_ok, new DownloadConfirmListener(this.webView.context, url))
				.setNegativeButton(R.string.dialog_cancel, new CancelDialogListener2(this)).show();
	}
}
