/*
 * Dispatches a tap on a start-screen list by the type of the tapped entry. The chosen runnable
 * runs at once on the calling thread; nothing is posted.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2608000.main;

import java.util.Map;

/**
 * A tap on the start screen: a bottom zone runs its items, a menu row its action.
 */
public final class MainMenuItemClickListener implements AdapterView.OnItemClickListener {
	private final main activity;

	public MainMenuItemClickListener(main activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Anything other than a ZoneItem must be a Map holding an ActionItem under "ActionItem",
		// or the cast throws.
		if (item instanceof ZoneItem)
			new ShowPagesRunnable(activity, (ZoneItem) item).run();
		else
			new ShowArticleRunnable(activity, (ActionItem) ((Map) item).get("ActionItem")).run();
	}
}
