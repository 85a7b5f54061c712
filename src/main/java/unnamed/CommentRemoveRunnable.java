/*
 * Fades the list row of a deleted comment from full opacity to transparent over 500 ms. It
 * attaches a CommentRemoveAnimationListener, which drops the comment from the list when the fade
 * ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2608000.view.WeShopCommentListView;

final class CommentRemoveRunnable implements Runnable
{
    final CommentDeleteRunnable deleteTask;

	CommentRemoveRunnable(CommentDeleteRunnable task)
	{
		deleteTask = task;
	}

	@Override
	public final void run()
	{
		AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
		fadeOut.setDuration(500);
		fadeOut.setAnimationListener(new CommentRemoveAnimationListener(this));

		// ListView children exist only for visible rows, so the child index is the adapter
		// position minus the first visible position; position 12 with row 10 at the top gives
		// child 2.
		WeShopCommentListView.getListView(deleteTask.owner.adapter.listView).getChildAt(deleteTask.owner.position - WeShopCommentListView.getListView(deleteTask.owner.adapter.listView).getFirstVisiblePosition())
				.startAnimation(fadeOut);
	}
}
