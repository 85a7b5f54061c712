/*
 * The failure branch of a detail-page comment delete. DetailCommentDeleteRunnable posts it to the
 * page's handler with the refused ResponseStatus. It reaches the page view through the chain
 * runnable, listener, adapter.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

/**
 * Shows the server's message when a delete fails.
 */
final class DetailCommentDeleteFailRunnable implements Runnable {
    private DetailCommentDeleteRunnable parent;
    private ResponseStatus status;

    DetailCommentDeleteFailRunnable(DetailCommentDeleteRunnable parent, ResponseStatus status) {
        this.parent = parent;
        this.status = status;
    }

    public final void run() {
        // Runs on the handler's thread, and returnCode selects the message.
        WeShopDetailPageView.showStatusMessage(this.parent.parent.adapter.view, WeShopDetailPageView.getActivity(this.parent.parent.adapter.view), this.status.returnCode);
    }
}
