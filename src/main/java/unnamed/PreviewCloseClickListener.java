/*
 * Closing the preview slides the detail view up by the activity's slideHeight over 500 ms and sets
 * the view to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.ralrotra.client2608000.view.WeShopMessageHistroyListView;

final class PreviewCloseClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
        // A negative toYDelta moves the view upward by slideHeight pixels from where it sits.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, this.parent.outer.activity.slideHeight * -1);

        animation.setDuration(500);

        WeShopMessageHistroyListView.getDetailView(this.parent.outer.view).startAnimation(animation);
        WeShopMessageHistroyListView.getDetailView(this.parent.outer.view).setVisibility(View.GONE);
	}

	PreviewCloseClickListener(ItemPreviewClickListener parent) {
		this.parent = parent;
	}

	private ItemPreviewClickListener parent;
}
