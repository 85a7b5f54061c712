/*
 * Gives the options menu to the ContentShowView and reloads it, passing true when OrgURL is
 * non-empty; OrgURL must not be null.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client2608000.view.ContentShowView;

public class ContentMenuHolder {

	public ContentMenuHolder(ContentShowView owner) {
		contentView = owner;
	}

	public final ContentShowView contentView;

	public void bindMenu(Menu menu) {
		contentView.mMenu = menu;
		contentView.reloadMenu(!contentView.OrgURL.equals(""));
	}
}
