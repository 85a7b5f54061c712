/*
 * Intercepts downloads started inside the module page's web view and asks the user first. OK opens
 * the URL through DownloadConfirmListener, and Cancel goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2608000.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {
    final ModulePageView view;

    public ModulePageDownloadListener(ModulePageView view) {
        this.view = view;
    }

    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL is used. The user agent, content disposition, MIME type and length are
        // ignored.
        new AlertDialog.Builder(ModulePageView.getActivity(this.view)).setIcon(R.drawable.dialog_icon).setTitle(R.string.tip).setMessage(R.string.download_file).setPositiveButton(R.string.dialog_ok, new DownloadConfirmListener(ModulePageView.getActivity(this.view), url)).setNegativeButton(R.string.dialog_cancel, new DownloadCancelListener(this)).show();
    }
}
