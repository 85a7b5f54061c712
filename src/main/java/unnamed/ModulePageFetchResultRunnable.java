/*
 * Carries a non-success response status from the fetch thread to the page's work handler. There
 * the page shows the status in an item dialog using its activity.
 */
package unnamed;

import cn.ralrotra.client2608000.view.ModulePageView;

final class ModulePageFetchResultRunnable implements Runnable {
    private ModulePageFetchRunnable owner;
    private ResponseStatus status;

    ModulePageFetchResultRunnable(ModulePageFetchRunnable owner, ResponseStatus status) {
        this.owner = owner;
        this.status = status;
    }

    public final void run() {
        this.owner.view.showItemDialog(ModulePageView.getActivity(this.owner.view), this.status);
    }
}
