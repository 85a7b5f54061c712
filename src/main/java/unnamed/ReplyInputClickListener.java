/*
 * Prepares the reply input to answer one comment: it focuses the field, prefills it with
 * "@nickname:", puts the cursor after that prefix, shows the soft keyboard and records which
 * comment the reply belongs to.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

// 供回复的点击事件
final class ReplyInputClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		WeShopDetailPageView.getReplyInput(owner.view).setBackgroundResource(R.drawable.bg_input);
		WeShopDetailPageView.getReplyInput(owner.view).requestFocus();
		WeShopDetailPageView.setReplyPrefix(owner.view, "@" + reply.nickName + ":");
		WeShopDetailPageView.getReplyInput(owner.view).setText(WeShopDetailPageView.getReplyPrefix(owner.view));
		// The +2 covers the @ and the colon, so the nickname Amy gives "@Amy:" and selection 5,
		// the end of the prefix.
		WeShopDetailPageView.getReplyInput(owner.view).setSelection(reply.nickName.length() + 2);
		((InputMethodManager)WeShopDetailPageView.getReplyInput(owner.view).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopDetailPageView.getReplyInput(owner.view), 0);
	
		// Both ids come from the adapter item at position, not from the reply passed to the
		// constructor.
		WeShopDetailPageView.setMainCommentId(owner.view, ((Comment)owner.items.get(position)).mainCommentId);
		WeShopDetailPageView.setReplyTarget(owner.view, ((Comment)owner.items.get(position)).commentId);
	}

	ReplyInputClickListener(DetailAdapter owner, Comment reply, int position) {
		this.owner = owner;
		this.reply = reply;
		this.position = position;
	}
	
	private DetailAdapter owner;
	
	private Comment reply;
	
	private int position;
}
