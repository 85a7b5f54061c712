/*
 * Delete click for a comment row on the detail page. It keeps the DetailAdapter, the Comment and
 * the row position, which DetailCommentDeleteRunnable and the runnables it posts read through
 * their parent fields.
 */
package unnamed;

import android.view.View;

/**
 * Deletes the comment on its own thread.
 */
final class DetailCommentDeleteListener implements View.OnClickListener {
    final DetailAdapter adapter;
    final Comment item;
    /**
     * Position is fixed when the row is bound, and it is later used to find the row to fade.
     */
    final int position;

    DetailCommentDeleteListener(DetailAdapter adapter, Comment item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public final void onClick(View clickedView) {
        new Thread(new DetailCommentDeleteRunnable(this)).start();
    }
}
