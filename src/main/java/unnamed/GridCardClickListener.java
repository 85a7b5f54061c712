/*
 * Click handler for a grid card. It picks one of the entry's actions and runs it through
 * ActionDispatcher.runActionFromContext with the owning CardAdapter's context.
 */
package unnamed;

import android.view.View;

final class GridCardClickListener implements View.OnClickListener {

	private CardAdapter owner;
	private NewsItem entry;

	GridCardClickListener(CardAdapter owner, NewsItem entry) {
		this.owner = owner;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		// Same choice as CardClickListener: the flagged default action, otherwise the first one.
		// No actions means no effect.
		if (entry.actionItems != null && entry.actionItems.size() > 0) {
			// Worked example: with actions A, B and C where only B is flagged default, B runs;
			// with none flagged, A runs.
			ActionItem action = (ActionItem) entry.actionItems.get(0);
			for (int t = 0; t < entry.actionItems.size(); t++) {
				if (((ActionItem) entry.actionItems.get(t)).defaultAction) {
					action = (ActionItem) entry.actionItems.get(t);
					break;
				}
			}
			if (action != null)
				ActionDispatcher.runActionFromContext(owner.context, action, null);
		}

	}

}
