/*
 * Menu handler that flips the "ShowImg" setting in the private "htmlshow" preferences and relabels
 * the menu item. It then reloads the content from page 1 by running the view's loadContent on a
 * new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.ContentShowView;

public final class ToggleImageMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public ToggleImageMenuListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences prefs = this.contentView.context.getSharedPreferences(
				"htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		int showImg = prefs.getInt("ShowImg", 1);
		// Turns 1 into 0 and 0 into 1. With nothing stored, the default of 1 becomes 0.
		showImg = (showImg + 1) % 2;
		editor.putInt("ShowImg", showImg);
		editor.commit();
		// With images now hidden (0), the item offers to load them; otherwise it offers to hide
		// them.
		if (showImg == 0) {
			item.setTitle(this.contentView.context.getString(R.string.loadimage));
		} else {
			item.setTitle(this.contentView.context.getString(R.string.hideimage));
		}
		// Reset before the reload thread starts, so loading begins at the first page.
		this.contentView.CurrentPage = 1;
		new Thread(this.contentView.loadContent).start();
		return false;
	}
}
