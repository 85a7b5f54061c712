/*
 * Intercepts downloads that the web view starts and shows a yes/no dialog built on the activity
 * reached through HtmlModeInitRunnable's host. Choosing yes hands the URL to
 * DownloadConfirmListener; choosing no goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2608000.R;

final class ImageDownloadListener implements DownloadListener{
	final HtmlModeInitRunnable host;
	
	ImageDownloadListener(HtmlModeInitRunnable host){
		this.host = host;
	}
	@Override
	public final void onDownloadStart(final String url,
			String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		new AlertDialog.Builder(host.host.activity).setIcon(R.drawable.notification)
				.setTitle(R.string.openInBrowserTitle)
				.setMessage(R.string.openInBrowserMessage)
				.setPositiveButton(R.string.yes, new DownloadConfirmListener(host.host.activity,url))
				.setNegativeButton(R.string.no, new DownloadCancelListener(this)).show();
	}
}
