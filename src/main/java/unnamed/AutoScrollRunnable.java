/*
 * Background loop that advances the detail view's picture gallery. Before each move it reads the
 * selected position, and it flips a direction flag shared with the view at either end.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

public final class AutoScrollRunnable implements Runnable {
	
	private WeShopDetailPageView view;
	
	public AutoScrollRunnable(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		int position;
		// Runs until interrupted. Every 3 seconds it steps the gallery one image and bounces between
		// the ends instead of wrapping.
		while (true) {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				return;
			}
			
			position = WeShopDetailPageView.getGallery(this.view).getSelectedItemPosition();
			
			WeShopDetailPageView.setScrolled(this.view, false);
			
			if (!WeShopDetailPageView.isScrollReversed(this.view)) {
				WeShopDetailPageView.getGallery(this.view).moveToNext();
				
				// The check uses the position read before the move. With three pictures, the tick
				// that starts at position 2 flips the flag, so the following tick calls
				// moveToPrevious.
				if (position >= WeShopDetailPageView.getItemDetail(this.view).itemInfo.pictureUrls.size() - 1) {
					WeShopDetailPageView.setScrollReversed(this.view, !WeShopDetailPageView.isScrollReversed(this.view));
				}
			} else {
				WeShopDetailPageView.getGallery(this.view).moveToPrevious();
				
				if (position <= 0) {
					WeShopDetailPageView.setScrollReversed(this.view, !WeShopDetailPageView.isScrollReversed(this.view));
				}
			}
		}
	}

}
