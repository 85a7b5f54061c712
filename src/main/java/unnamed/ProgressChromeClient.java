/*
 * Copies web view load progress into the activity's window progress bar. The WebView reports 0 to
 * 100 while setProgress expects 0 to 10000, so 50 becomes 5000.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2608000.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;

	public ProgressChromeClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		activity.setProgress(newProgress * 100);
	}
}
