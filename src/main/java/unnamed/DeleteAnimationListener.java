/*
 * Removes a comment from its adapter's list once the delete animation ends, then refreshes the
 * list and swaps to the empty-comments view when nothing is left.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

// 删除动画结束后移除该条数据
final class DeleteAnimationListener implements Animation.AnimationListener {
	@Override
	public final void onAnimationStart(Animation animation) {
		
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The adapter, its list and the item to drop are reached through three parent links from
		// the DetailCommentFadeRunnable given to the constructor.
		parent.parent.parent.adapter.items.remove(parent.parent.parent.item);
		WeShopDetailPageView.getAdapter(parent.parent.parent.adapter.view).notifyDataSetChanged();
		if (parent.parent.parent.adapter.items.size() <= 0) {
			WeShopDetailPageView.getCommentListView(parent.parent.parent.adapter.view).setVisibility(View.GONE);
			WeShopDetailPageView.getNoCommentView(parent.parent.parent.adapter.view).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getEmptyText(parent.parent.parent.adapter.view).setText(R.string.comments_empty);
		}
	}

	DeleteAnimationListener(DetailCommentFadeRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}
	
	private DetailCommentFadeRunnable parent;
}
