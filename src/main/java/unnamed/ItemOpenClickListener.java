/*
 * Runs the chosen action of one GridItem when a cell is clicked. The action goes through
 * ActionDispatcher, with the cell's activity as the context.
 */
package unnamed;

import android.view.View;

final class ItemOpenClickListener implements View.OnClickListener {
    
    private ModuleCell owner;
    
    private GridItem entry;

    ItemOpenClickListener(ModuleCell cell, GridItem entry) {
        owner = cell;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {

        // A null or empty action list makes the click do nothing.
        if (this.entry.actionItems != null
                && this.entry.actionItems.size() > 0) {
            // The first action marked defaultAction wins; if none is marked, the first in the list
            // is used.
            ActionItem action = (ActionItem) this.entry.actionItems.get(0);
            for (int i = 0; i < this.entry.actionItems.size(); i++) {
                if (((ActionItem) this.entry.actionItems.get(i)).defaultAction) {
                    action = (ActionItem) this.entry.actionItems.get(i);
                    break;
                }
            }
            // With several actions, the chosen one runs with a ModuleSlot built around the entry.
            // With exactly one, it runs with a null slot.
            if (this.entry.actionItems.size() > 1) {
                ModuleSlot slot = new ModuleSlot(true,
                        null, this.entry);
                ActionDispatcher.runActionFromContext(owner.activity, action, slot);
            } else if (this.entry.actionItems.size() == 1 && action != null) {
                ActionDispatcher.runActionFromContext(owner.activity,
                        action, null);
            }
        }
    }
};
