/*
 * Load callback for a reload action. It does the same as the refresh callback and restarts the
 * module page's load.
 */
package unnamed;

import cn.ralrotra.client2608000.view.ModulePageView;

public final class ModulePageReloadCallback implements LoadCallback {
    private ModulePageView view;

    public ModulePageReloadCallback(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void onAction() {
        ModulePageView.startLoading(this.view);
    }
}
