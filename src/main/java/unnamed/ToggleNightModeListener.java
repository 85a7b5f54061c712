/*
 * Menu handler that inverts the "NightMode" flag in the private "htmlshow" preferences, which
 * defaults to off. It relabels the menu item, then reloads the content from page 1 by running the
 * view's loadContent on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.ContentShowView;

public final class ToggleNightModeListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public ToggleNightModeListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences prefs = this.contentView.context.getSharedPreferences(
				"htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		boolean showNight = prefs.getBoolean("NightMode", false);
		editor.putBoolean("NightMode", !showNight);
		editor.commit();
		// showNight holds the value from before the toggle. Switching night mode off sets the
		// daymode label, and switching it on sets the nightmode label.
		if (showNight) {
			item.setTitle(this.contentView.context.getString(R.string.daymode));
		} else {
			item.setTitle(this.contentView.context.getString(R.string.nightmode));
		}
		// Reset before the reload thread starts, so the content reloads from the first page.
		this.contentView.CurrentPage = 1;
		new Thread(this.contentView.loadContent).start();
		return false;
	}
}
