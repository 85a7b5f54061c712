/*
 * Opens ShareActivity for the shown content, passing the ActionItem and the detail page's title as
 * the extras "ActionItem" and "Title". The title is read at click time, so a later change to that
 * DetailPage's title is picked up.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.ShareActivity;
import cn.ralrotra.client2608000.view.ContentShowView;

public final class ShareClickListener implements View.OnClickListener {
	private ContentShowView contentView;
	private ActionItem item;
	private DetailPage detailPage;

	public ShareClickListener(ContentShowView contentView, ActionItem item,
			DetailPage detailPage) {
		this.contentView = contentView;
		this.item = item;
		this.detailPage = detailPage;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(contentView.context, ShareActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("Title", detailPage.title);
		contentView.context.startActivity(intent);
	}
}
