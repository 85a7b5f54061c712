/*
 * Opens the given intent from the owner view's activity with the URL of the comment's picture 0 as
 * its SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

// 笔记图片查看点击事件
final class ItemSourceClickListener0 implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		// Reads index 0, so the comment needs at least one picture; putExtra replaces any earlier
		// SourceID on this intent.
		intent.putExtra("SourceID", ((PictureInfo)item.pictures.get(0)).picUrl);
		WeShopDetailPageView.getActivity(owner.view).startActivity(intent);
	}

	ItemSourceClickListener0(DetailAdapter owner, Intent intent, Comment item) {
		this.owner = owner;
		this.intent = intent;
		this.item = item;
	}
	
	private DetailAdapter owner;
	
	private Comment item;
	
	private Intent intent;
}
