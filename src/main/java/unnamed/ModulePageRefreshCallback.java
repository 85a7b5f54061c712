/*
 * Load callback for a refresh action that restarts the module page's load through its static
 * startLoading helper.
 */
package unnamed;

import cn.ralrotra.client2608000.view.ModulePageView;

public final class ModulePageRefreshCallback implements LoadCallback {
    private ModulePageView view;

    public ModulePageRefreshCallback(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void onAction() {
        ModulePageView.startLoading(this.view);
    }
}
