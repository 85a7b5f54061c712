/*
 * Finishes removing a deleted comment once its row's fade-out ends. The Comment is taken out of
 * the list view's comment list and the comment adapter is notified, so the ListView rebinds
 * without it. The start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2608000.view.WeShopCommentListView;

final class CommentRemoveAnimationListener implements Animation.AnimationListener
{
    private CommentRemoveRunnable parent;

    CommentRemoveAnimationListener(CommentRemoveRunnable runnable)
    {
        parent = runnable;
    }

	@Override
	public final void onAnimationStart(Animation animation)
	{

	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		// Removal waits for the end of the animation so the row fades out before the remaining
		// rows shift up.
		WeShopCommentListView.getCommentList(parent.deleteTask.owner.adapter.listView).remove(parent.deleteTask.owner.item);
		WeShopCommentListView.getCommentAdapter(parent.deleteTask.owner.adapter.listView).notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{

	}
}
