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
    public final void onItemClick(AdapterView adapterview, View view, int i,
            long l) {

        // i indexes the list held here, so it must match the adapter's order.
        if (((GridItem) list.get(i)).actionItems != null
                && ((GridItem) list.get(i)).actionItems.size() > 0) {
            GridItem entry = (GridItem) list.get(i);
            // Takes the first action marked defaultAction, or the first action when none is
            // marked.
            ActionItem ai = (ActionItem) entry.actionItems.get(0);
            for (int j = 0; j < entry.actionItems.size(); j++) {
                if (((ActionItem) entry.actionItems.get(j)).defaultAction) {
                    ai = (ActionItem) entry.actionItems.get(j);
                    break;
                }
            }
            // More than one action passes the entry in a ModuleSlot; exactly one non-null action
            // runs with no slot.
            if (entry.actionItems.size() > 1) {
                ModuleSlot ms = new ModuleSlot(true, null, entry);
                ActionDispatcher.runActionFromContext(ModulePageLayout.getHostContext(layout),
                        ai, ms);
            } else if (entry.actionItems.size() == 1 && ai != null) {
                ActionDispatcher.runActionFromContext(ModulePageLayout.getHostContext(layout),
                        ai, (ModuleSlot) null);
            }
        }
    }
}
