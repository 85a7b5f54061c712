/*
 * Menu item handler that closes the options menu of the content view's activity. It returns false,
 * so the click is not consumed and other handlers can still act.
 */
package unnamed;

import android.view.MenuItem;

import cn.ralrotra.client2608000.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public CloseMenuListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	public final boolean onMenuItemClick(MenuItem item) {
		this.contentView.context.closeOptionsMenu();
		return false;
	}
}
