/*
 * Worker-thread half of a comment delete. It reaches the adapter's context and the comment's id
 * through the CommentDeleteClickListener that started it, so the network call stays off the UI
 * thread.
 */
package unnamed;

import android.app.Activity;

/**
 * Asks the server to delete one comment. Success fades the row out and removes it; a refusal shows
 * the server's message and keeps the row.
 */
final class CommentDeleteRunnable implements Runnable {
	final CommentDeleteClickListener owner;

	CommentDeleteRunnable(CommentDeleteClickListener owner) {
		this.owner = owner;
	}

	public final void run() {
		try {
			ResponseStatus status = ApiClient.deleteComment(owner.adapter.context, owner.item.commentId);
			// Success posts CommentRemoveRunnable to ActionDispatcher.handler, so the row change
			// runs on that handler's thread.
			if (status.success)
				ActionDispatcher.handler.post(new CommentRemoveRunnable(this));
			else
				ActionDispatcher.postDeferredMessage((Activity) owner.adapter.context, status.returnCode, status);
		} catch (Exception e) {
			// Any exception, a network failure included, is reported by its message with a null
			// status.
			e.printStackTrace();
			ActionDispatcher.postDeferredMessage((Activity) owner.adapter.context, e.getMessage(), null);
		}
	}
}
