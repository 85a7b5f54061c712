package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.component.ModulePageLayout;

/**
 * Runs a page entry's chosen action on click through ActionDispatcher, with the layout's host
 * context as the Context.
 */
public final class PageItemOpenListener implements View.OnClickListener {
    
    private ModulePageLayout layout;
    private GridItem entry;

    public PageItemOpenListener(ModulePageLayout layout,
            GridItem entry) {
        this.layout = layout;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        if (this.entry.actionItems != null
                && this.entry.actionItems.size() > 0) {
            // The first action marked defaultAction wins; if none is marked, the first action is
            // used.
            ActionItem action = (ActionItem) this.entry.actionItems
                    .get(0);
            for (int i = 0; i < this.entry.actionItems.size(); i++) {
                if (((ActionItem) this.entry.actionItems.get(i)).defaultAction) {
                    action = (ActionItem) this.entry.actionItems.get(i);
                    break;
                }
            }
            // With several actions, the choice runs with a ModuleSlot wrapping the entry. With
            // exactly one, it runs with a null slot. With a null or empty list, the click does
            // nothing.
            if (this.entry.actionItems.size() > 1) {
                ModuleSlot slot = new ModuleSlot(
                        true, null,
                        this.entry);
                ActionDispatcher.runActionFromContext(
                        ModulePageLayout.getHostContext(layout), action, slot);
            } else if (this.entry.actionItems.size() == 1 && action != null) {
                ActionDispatcher.runActionFromContext(
                        ModulePageLayout.getHostContext(layout), action, null);
            }
        }
    }
};
