/*
 * Opens the given intent from the owner view's activity with the URL of the comment's picture 5 as
 * its SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

final class ItemSourceClickListener5 implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		// Reads index 5, so the comment needs at least six pictures; putExtra replaces any earlier
		// SourceID on this intent.
		intent.putExtra("SourceID", ((PictureInfo)item.pictures.get(5)).picUrl);
		WeShopDetailPageView.getActivity(owner.view).startActivity(intent);
	}

	ItemSourceClickListener5(DetailAdapter owner, Intent intent, Comment item) {
		this.owner = owner;
		this.intent = intent;
		this.item = item;
	}
	
	private DetailAdapter owner;
	
	private Comment item;
	
	private Intent intent;
}
