/*
 * Fetches a module page in the background, guarded by the page's loading flag so that overlapping
 * runs do nothing. A successful response is stored and handed to the page's initial-load step. A
 * failed status goes to the work handler as a result dialog, and any exception goes to the main
 * handler as an error dialog with retry.
 */
package unnamed;

import cn.ralrotra.client2608000.view.ModulePageView;

public final class ModulePageFetchRunnable implements Runnable {
    final ModulePageView view;

    public ModulePageFetchRunnable(ModulePageView view) {
        this.view = view;
    }

    public final void run() {
        try {
            // If a load is already running, the call returns without touching the progress dialog.
            if (!ModulePageView.isLoading(this.view)) {
                ModulePageView.setLoading(this.view, true);
                ModulePageView.setPageData(this.view, ApiClient.fetchModulePage(ModulePageView.getActivity(this.view), ModulePageView.getPageType(this.view), ModulePageView.getPageTitle(this.view)));
                // The page data is stored before this check, so even a failed response replaces
                // the previous data.
                if (!ModulePageView.getPageData(this.view).status.success) {
                    ResponseStatus status = ModulePageView.getPageData(this.view).status;
                    // The load ends here, so the dialog's retry can run it again.
                    ModulePageView.setLoading(this.view, false);
                    ModulePageView.getProgressDialog(this.view).dismiss();
                    ModulePageView.getWorkHandler(this.view).post(new ModulePageFetchResultRunnable(this, status));
                } else {
                    // Loading stays set on this path. ModulePageLoadRunnable's native branch and
                    // the web view client's onPageFinished are what clear it.
                    ModulePageView.postInitialLoad(this.view);
                    ModulePageView.getProgressDialog(this.view).dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The flag is cleared before the dialog is posted, so the dialog's retry can start a
            // new fetch.
            ModulePageView.setLoading(this.view, false);
            ModulePageView.getProgressDialog(this.view).dismiss();
            ModulePageView.getMainHandler(this.view).post(new ModulePageErrorDialog(this, e));
        }
    }
}
