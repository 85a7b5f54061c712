package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2608000.view.WeShopCommentListView;

/**
 * Fades out one comment row over 500 ms before its listener removes the comment.
 */
final class CommentRemoveRunnable implements Runnable
{
    final CommentListItem holder;

	CommentRemoveRunnable(CommentListItem item)
	{
		holder = item;
	}

	@Override
	public final void run()
	{
		AlphaAnimation aa = new AlphaAnimation(1, 0);
		aa.setDuration(500);
		aa.setAnimationListener(new CommentRemoveAnimationListener(this));

		// Children cover only the visible rows, so the index is relative. Example: position 12,
		// first visible 10, child 2. The row must be on screen.
		WeShopCommentListView.getListView(holder.owner.adapter.listView).getChildAt(holder.owner.position - WeShopCommentListView.getListView(holder.owner.adapter.listView).getFirstVisiblePosition())
				.startAnimation(aa);
	}
}
