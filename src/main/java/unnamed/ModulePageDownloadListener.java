package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2608000.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {
    final ModulePageView view;

    public ModulePageDownloadListener(ModulePageView view2) {
        this.view = view2;
    }

    /**
     * WebView downloads are not fetched in place. A dialog asks first, and only the positive
     * button passes the URL on; mime type and length are ignored.
     */
    public final void onDownloadStart(String url, String arg1, String arg2, String arg3, long arg4) {
        new AlertDialog.Builder(ModulePageView.getActivity(this.view)).setIcon(2130837655).setTitle(2131165223).setMessage(2131165368).setPositiveButton(2131165220, new DownloadConfirmListener(ModulePageView.getActivity(this.view), url)).setNegativeButton(2131165221, new DownloadCancelListener(this)).show();
    }
}
