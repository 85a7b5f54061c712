/*
 * Posts a reply comment from the detail page. The constructor reads the typed text and shows the
 * progress dialog on the calling thread, and doInBackground sends the text with the page's main
 * comment id and reply target. onPostExecute always dismisses the dialog first. Only a successful
 * response inserts the comment at row 0 and clears the input, while a refusal shows its return
 * code.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

/**
 * Sends the reply typed on the detail page to the comment chosen with its reply button, then puts
 * the new comment at the top of the list.
 */
public final class ReplySendTask extends AsyncTask {
	private WeShopDetailPageView view;
	private String text;

	public ReplySendTask(WeShopDetailPageView view) {
		this.view = view;
		// Read here rather than in doInBackground, which runs off the UI thread.
		this.text = WeShopDetailPageView.getReplyInput(view).getText().toString();
		WeShopDetailPageView.getProgressDialog(view).show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			// The comments are those of the page's "more comments" action.
			return ApiClient.sendComment(WeShopDetailPageView.getActivity(view),
					WeShopDetailPageView.getItemDetail(view).comment.commentMore.actionParam, text,
					WeShopDetailPageView.getMainCommentId(view), WeShopDetailPageView.getReplyTarget(view));
		} catch (Exception e) {
			// A failed request shows nothing, and the text stays in the input.
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		WeShopDetailPageView.getProgressDialog(view).dismiss();
		CommentInfoResponse response = (CommentInfoResponse) result;
		if (response == null)
			return;
		if (!response.statusInfo.success) {
			WeShopDetailPageView.showStatusMessage(view, WeShopDetailPageView.getActivity(view), response.statusInfo.returnCode);
			return;
		}
		WeShopDetailPageView.getAdapter(view).items.add(0, response.commentItem);
		WeShopDetailPageView.getAdapter(view).notifyDataSetChanged();
		WeShopDetailPageView.getReplyInput(view).setText("");
	}
}
