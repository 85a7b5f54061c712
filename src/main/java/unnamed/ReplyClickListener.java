/*
 * Starts a reply to a comment. The list view's input box is restyled, focused and prefilled with
 * "@nickname:" with the cursor after it, and the soft keyboard is shown. The ids of the comment at
 * this row are stored for the reply.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.WeShopCommentListView;

final class ReplyClickListener implements View.OnClickListener
{
    private CommentAdapter adapter;
    private Comment item;
    private int position;

    ReplyClickListener(CommentAdapter adapter, Comment comment, int position)
    {
        this.adapter = adapter;
        item = comment;
        this.position = position;
    }

	@Override
	public final void onClick(View view)
	{
		WeShopCommentListView.getInputView(adapter.listView).setBackgroundResource(R.drawable.bg_input);
		WeShopCommentListView.getInputView(adapter.listView).requestFocus();
		// The prefix has to be stored before the next line reads it back into the input box.
		WeShopCommentListView.setReplyPrefix(adapter.listView, "@" + item.nickName + ":");
		WeShopCommentListView.getInputView(adapter.listView).setText(WeShopCommentListView.getReplyPrefix(adapter.listView));
		// The prefix is the nickname plus the '@' and ':', so the cursor lands at its end; for
		// nickname "amy", "@amy:" has 5 characters and the selection is 3 + 2 = 5.
		WeShopCommentListView.getInputView(adapter.listView).setSelection(item.nickName.length() + 2);
		((InputMethodManager) WeShopCommentListView.getInputView(adapter.listView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
				.showSoftInput(WeShopCommentListView.getInputView(adapter.listView), 0);
		// These ids come from adapter.comments at position, not from item, so position and item
		// must refer to the same comment.
		WeShopCommentListView.setReplyMainCommentId(adapter.listView, ((Comment) adapter.comments.get(position)).mainCommentId);
		WeShopCommentListView.setReplyCommentId(adapter.listView, ((Comment) adapter.comments.get(position)).commentId);
	}
}
