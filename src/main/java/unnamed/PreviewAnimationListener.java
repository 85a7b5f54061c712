/*
 * Turns the history list's arrow to 180 degrees when an animation starts and to 360 when it ends,
 * reaching the list through the ItemPreviewClickListener passed in.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.ralrotra.client2608000.view.WeShopMessageHistroyListView;

final class PreviewAnimationListener implements Animation.AnimationListener {
	@Override
	public final void onAnimationStart(Animation animation) {
		// View.setRotation exists only from API 11 (HONEYCOMB), so older devices skip the turn.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			WeShopMessageHistroyListView.getArrowView(this.parent.outer.view).setRotation(180);
		}
	}

	PreviewAnimationListener(ItemPreviewClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			WeShopMessageHistroyListView.getArrowView(this.parent.outer.view).setRotation(360);
		}
	}

	private ItemPreviewClickListener parent;

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}
}
