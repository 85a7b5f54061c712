package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.WeShopCommentListView;

/**
 * Starts a reply to a comment: it fills the input with an @-prefix, puts the cursor after it and
 * stores the reply ids.
 */
final class ReplyClickListener implements View.OnClickListener
{
    private CommentAdapter holder;
    private Comment item;
    private int position;

    ReplyClickListener(CommentAdapter adapter, Comment comment, int i)
    {
        holder = adapter;
        item = comment;
        position = i;
    }

	@Override
	public final void onClick(View view)
	{
		WeShopCommentListView.getInputView(holder.listView).setBackgroundResource(R.drawable.bg_input);
		WeShopCommentListView.getInputView(holder.listView).requestFocus();
		WeShopCommentListView.setReplyPrefix(holder.listView, "@" + item.nickName + ":");
		WeShopCommentListView.getInputView(holder.listView).setText(WeShopCommentListView.getReplyPrefix(holder.listView));
		// The +2 counts "@" and ":", so the cursor lands right after the prefix. Example: "Ann"
		// gives "@Ann:" and cursor 5.
		WeShopCommentListView.getInputView(holder.listView).setSelection(item.nickName.length() + 2);
		((InputMethodManager) WeShopCommentListView.getInputView(holder.listView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
				.showSoftInput(WeShopCommentListView.getInputView(holder.listView), 0);
		// The ids come from the adapter list at the stored position, not from the comment passed
		// to the constructor.
		WeShopCommentListView.setReplyMainCommentId(holder.listView, ((Comment) holder.comments.get(position)).mainCommentId);
		WeShopCommentListView.setReplyCommentId(holder.listView, ((Comment) holder.comments.get(position)).commentId);
	}
}
