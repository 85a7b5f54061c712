/*
 * Background part of a detail-page comment delete. It calls ApiClient.deleteComment with the
 * page's activity and the comment's id, then hands the outcome to the page's handler:
 * DetailCommentFadeRunnable on success, DetailCommentDeleteFailRunnable on refusal.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

final class DetailCommentDeleteRunnable implements Runnable {
    final DetailCommentDeleteListener parent;

    DetailCommentDeleteRunnable(DetailCommentDeleteListener parent) {
        this.parent = parent;
    }

    /**
     * The delete runs off the UI thread, and the result is posted back through the handler.
     */
    public void run() {
        try {
            ResponseStatus status = ApiClient.deleteComment(WeShopDetailPageView.getActivity(parent.adapter.view), parent.item.commentId);
            if (!status.success) {
                // On failure the server's message is shown and the row stays.
                WeShopDetailPageView.getHandler(parent.adapter.view).post(new DetailCommentDeleteFailRunnable(this, status));
            } else {
                // On success the row fades; the fade runnable finds the row by the position
                // captured when the listener was made.
                WeShopDetailPageView.getHandler(parent.adapter.view).post(new DetailCommentFadeRunnable(this));
            }
        } catch (Exception e) {
            // Exceptions are printed and shown; the row stays.
            e.printStackTrace();
            ActionDispatcher.postDeferredMessage(WeShopDetailPageView.getActivity(parent.adapter.view), e.getMessage(), null);
        }
    }
}
