/*
 * Handles a tap on a message row. It searches the list view's item list for the summary whose
 * itemId matches the message, fills the detail panel's photo, name and price, and slides the panel
 * down into place. It reaches views through WeShopMessageHistroyListView's static getters. It
 * takes the screen width, slideHeight, imageLoader and loadingDrawable from outer.activity.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.ralrotra.client2608000.view.WeShopMessageHistroyListView;

import java.util.Iterator;

// 显示商品详情面板的点击事件
final class ItemPreviewClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {

		// A null item list makes the tap do nothing.
		if (WeShopMessageHistroyListView.getItemList(outer.view) != null) {
			Iterator iterator = WeShopMessageHistroyListView.getItemList(outer.view).iterator();
			ItemSummary item = null;

			// 找不到对应的商品时不做处理
			do {
				// Returns without showing anything if no item in the list has the message's
				// itemId.
				if (!iterator.hasNext()) {
					return;
				}
				item = (ItemSummary)iterator.next();
			} while (item.itemId != this.message.itemId);

			// The square photo is 3/5 of screen width; for example, 720 gives 432.
			int width = this.outer.activity.width * 3 / 5;
			WeShopMessageHistroyListView.getPhotoView(this.outer.view).getLayoutParams().width = width;
			WeShopMessageHistroyListView.getPhotoView(this.outer.view).getLayoutParams().height = width;
			WeShopMessageHistroyListView.getPhotoView(this.outer.view).setScaleType(ImageView.ScaleType.FIT_XY);

			// The same width is passed both to the URL builder and as the load size, in mode 0,
			// which scales in pixels unless the URL lacks the image host and the mode is forced to
			// plain decode.
			this.outer.activity.imageLoader.loadImage(this.outer.activity, ApiClient.buildImageUrl(this.outer.activity, item.itemPic, width, width), WeShopMessageHistroyListView.getPhotoView(this.outer.view), this.outer.activity.loadingDrawable, width, width, null, 0);

			WeShopMessageHistroyListView.getNameView(this.outer.view).setText(item.itemTitle);
			// The time view is reused to show the formatted price.
			WeShopMessageHistroyListView.getPriceView(this.outer.view).setText(item.price.formatPrice());

			// The panel is made visible before the animation starts, so it is drawn while it
			// slides.
			WeShopMessageHistroyListView.getDetailView(this.outer.view).setVisibility(View.VISIBLE);

			// Starts one slideHeight above the final spot and ends in place, over 500 ms.
			TranslateAnimation animation = new TranslateAnimation(0, 0, this.outer.activity.slideHeight * -1, 0);
			// The animation listener gets this click listener, which gives it access to outer.
			animation.setAnimationListener(new PreviewAnimationListener(this));
			animation.setDuration(500);
			WeShopMessageHistroyListView.getDetailView(this.outer.view).startAnimation(animation);

			// The close listener is replaced on each open, so it always refers to this click.
			WeShopMessageHistroyListView.getCloseView(this.outer.view).setOnClickListener(new PreviewCloseClickListener(this));
		}
	}

	ItemPreviewClickListener(MessageHistoryAdapter outer, Message2 message) {
		this.outer = outer;
		this.message = message;
	}

	/**
	 * The tapped message; only its itemId is used, to find the matching summary.
	 */
	private Message2 message;

	final MessageHistoryAdapter outer;
}
