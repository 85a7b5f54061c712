package unnamed;

import cn.ralrotra.client2608000.view.ModulePageView;

/**
 * Carries a failed status to a handler so its dialog is shown there, not on the fetch thread.
 */
final class ModulePageFetchResultRunnable implements Runnable {
    private ModulePageFetchRunnable owner;
    private ResponseStatus result;

    ModulePageFetchResultRunnable(ModulePageFetchRunnable owner2, ResponseStatus result2) {
        this.owner = owner2;
        this.result = result2;
    }

    public final void run() {
        this.owner.view.showItemDialog(ModulePageView.getActivity(this.owner.view), this.result);
    }
}
