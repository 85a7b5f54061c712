/*
 * Callback that, when fired, makes the module page submit its items through the page's static
 * helper.
 */
package unnamed;

import cn.ralrotra.client2608000.view.ModulePageView;

public final class ModulePageInitCallback implements Callback {
    private ModulePageView view;

    public ModulePageInitCallback(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void onAction() {
        ModulePageView.submitItems(this.view);
    }
}
