/*
 * Toggles the expandable panel of the detail page. Unless an animation is running, it sets the
 * arrow rotation and starts a ScrollAnimationTask with the panel's height and a signed step that
 * picks the direction.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

// 展开或收起扩展面板的点击事件
public final class SpecBarClickListener implements View.OnClickListener {
	public SpecBarClickListener (WeShopDetailPageView view) {
		this.pageView = view;
	}

	@Override
	public final void onClick(View view) {
		// Clicks while isAnimating is true are ignored.
		if (!WeShopDetailPageView.isAnimating(this.pageView)) {
			if (WeShopDetailPageView.isExpanded(this.pageView)) {
				WeShopDetailPageView.getExpandPanel(this.pageView).setVisibility(View.VISIBLE);
				// setRotation exists only from API 11, so older devices skip the arrow turn.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					WeShopDetailPageView.getExpandArrow(this.pageView).setRotation(180);
				}
				// A positive step of 15 takes the bounce branch in ScrollAnimationTask.
				new ScrollAnimationTask(this.pageView).execute(new Integer[]{Math.abs(WeShopDetailPageView.getExpandPanel(this.pageView).getHeight()), 15});
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					// 360 turns the arrow back to its starting look, the same as 0.
					WeShopDetailPageView.getExpandArrow(this.pageView).setRotation(360);
				}
				// A negative step of -22 slides back with no bounce.
				new ScrollAnimationTask(this.pageView).execute(new Integer[]{Math.abs(WeShopDetailPageView.getExpandPanel(this.pageView).getHeight()), -22});
			}
		}
	}
	
	// 原始视图
	private WeShopDetailPageView pageView;
}
