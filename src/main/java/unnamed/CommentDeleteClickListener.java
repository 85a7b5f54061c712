/*
 * Click handler for a comment row's delete text. It holds the adapter, the comment and the row
 * position, and it starts a thread running CommentDeleteRunnable, which reads them back through
 * this listener.
 */
package unnamed;

import android.view.View;

/**
 * Deletes the row's comment on its own thread.
 */
final class CommentDeleteClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final Comment item;
	/** The row to fade once the server has deleted the comment. */
	final int position;

	CommentDeleteClickListener(CommentAdapter adapter, Comment item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	public final void onClick(View view) {
		new Thread(new CommentDeleteRunnable(this)).start();
	}
}
