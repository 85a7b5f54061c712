package unnamed;

import android.content.Context;
import android.view.View;

final class ActionClickListener2 implements View.OnClickListener {
	private ItemAdapter holder;
	private GridItem data;
	ActionClickListener2(ItemAdapter viewHolder, GridItem item) {
		holder = viewHolder;
		data = item;
	}
	
	@Override
	public final void onClick(View view) {
		// With no actions the click does nothing.
		if (data.actionItems == null || data.actionItems.size() <= 0) {
			return;
		}
		// select default action, or select first action, default to be selected
		ActionItem action = (ActionItem) data.actionItems.get(0);
		// The first action flagged defaultAction wins; otherwise the first action is used.
		for (int i = 0; i < data.actionItems.size(); ++i) {
			if (((ActionItem) data.actionItems.get(i)).defaultAction) {
				action = (ActionItem) data.actionItems.get(i);
				break;
			}
		}
		
		// With several actions a ModuleSlot carrying the item is passed along; a single action
		// runs without one.
		if (data.actionItems.size() > 1) {
			ModuleSlot slot = new ModuleSlot(true, null, data);
			ActionDispatcher.runActionFromContext(holder.context, action, slot);
			return;
		}
		if (data.actionItems.size() == 1 && action != null) {
			ActionDispatcher.runActionFromContext(holder.context, action, (ModuleSlot) null);
		}
	}
}
