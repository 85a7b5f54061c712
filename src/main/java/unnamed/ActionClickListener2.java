/*
 * Responds to a tap on a grid item by choosing one of its action items and dispatching it with the
 * adapter's context, adding a ModuleSlot that wraps the item only when there are several actions;
 * an item with no actions does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;

final class ActionClickListener2 implements View.OnClickListener {
	private ItemAdapter adapter;
	private GridItem item;
	ActionClickListener2(ItemAdapter adapter, GridItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View view) {
		if (item.actionItems == null || item.actionItems.size() <= 0) {
			return;
		}
		// select default action, or select first action, default to be selected
		ActionItem action = (ActionItem) item.actionItems.get(0);
		// Picks the first action flagged as default and otherwise keeps index 0, so flags false,
		// true, true pick index 1.
		for (int i = 0; i < item.actionItems.size(); ++i) {
			if (((ActionItem) item.actionItems.get(i)).defaultAction) {
				action = (ActionItem) item.actionItems.get(i);
				break;
			}
		}
		
		if (item.actionItems.size() > 1) {
			ActionDispatcher.runActionFromContext(adapter.context, action, new ModuleSlot(true, null, item));
			return;
		}
		if (item.actionItems.size() == 1 && action != null) {
			ActionDispatcher.runActionFromContext(adapter.context, action, null);
		}
	}
}
