/*
 * Handles a click on a list row by running that row's action through ActionDispatcher, with the
 * layout's host context. The entry is found by click position in the list given to the
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2608000.component.ModulePageLayout;

import java.util.ArrayList;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    private ArrayList list;
    private ModulePageLayout layout;

    public ListItemClickListener(ModulePageLayout layout, ArrayList list) {
        this.layout = layout;
        this.list = list;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position,
            long id) {

        // position indexes the list held here, so it must match the adapter's order.
        if (((GridItem) list.get(position)).actionItems != null
                && ((GridItem) list.get(position)).actionItems.size() > 0) {
            GridItem entry = (GridItem) list.get(position);
            // Picks the first action marked defaultAction and falls back to the first action; for
            // example, actions [a, b(default), c(default)] choose b.
            ActionItem action = (ActionItem) entry.actionItems.get(0);
            for (int j = 0; j < entry.actionItems.size(); j++) {
                if (((ActionItem) entry.actionItems.get(j)).defaultAction) {
                    action = (ActionItem) entry.actionItems.get(j);
                    break;
                }
            }
            // With several actions, the choice runs with a ModuleSlot holding the entry. With
            // exactly one, it runs with no slot. With a null or empty list, nothing happens.
            if (entry.actionItems.size() > 1) {
                ModuleSlot slot = new ModuleSlot(true, null, entry);
                ActionDispatcher.runActionFromContext(ModulePageLayout.getHostContext(layout),
                        action, slot);
            } else if (entry.actionItems.size() == 1 && action != null) {
                ActionDispatcher.runActionFromContext(ModulePageLayout.getHostContext(layout),
                        action, null);
            }
        }
    }
}
