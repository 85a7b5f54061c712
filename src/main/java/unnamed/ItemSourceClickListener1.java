/*
 * Opens the given intent from the owner view's activity with the URL of the comment's picture 1 as
 * its SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

final class ItemSourceClickListener1 implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		// Reads index 1, so the comment needs at least two pictures; putExtra replaces any earlier
		// SourceID on this intent.
		intent.putExtra("SourceID", ((PictureInfo)item.pictures.get(1)).picUrl);
		WeShopDetailPageView.getActivity(owner.view).startActivity(intent);
	}

	ItemSourceClickListener1(DetailAdapter owner, Intent intent, Comment item) {
		this.owner = owner;
		this.intent = intent;
		this.item = item;
	}
	
	private DetailAdapter owner;
	
	private Comment item;
	
	private Intent intent;
}
