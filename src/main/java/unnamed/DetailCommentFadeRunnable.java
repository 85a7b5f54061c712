/*
 * The UI-thread step after the server accepts a detail-page delete. It starts a fade on the list
 * child that shows the deleted comment, and DeleteAnimationListener receives that animation's
 * events.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

/**
 * Fades out the deleted comment's row over 500 ms.
 */
final class DetailCommentFadeRunnable implements Runnable {
    /**
     * The chain back to the listener that holds the adapter and the row position.
     */
    final DetailCommentDeleteRunnable parent;

    DetailCommentFadeRunnable(DetailCommentDeleteRunnable parent) {
        this.parent = parent;
    }

    public final void run() {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setDuration(500L);
        // The listener is called when the fade ends.
        fadeOut.setAnimationListener(new DeleteAnimationListener(this));
        // The child index is the position minus the first visible position, for example 7 - 5 = 2.
        // The row must still be on screen.
        WeShopDetailPageView.getListView(this.parent.parent.adapter.view).getChildAt(this.parent.parent.position - WeShopDetailPageView.getListView(this.parent.parent.adapter.view).getFirstVisiblePosition()).startAnimation(fadeOut);
    }
}
