/*
 * Groups the views of one comment row in package-private fields. The constructor ignores its
 * WeShopCommentListView argument, so each field stays null until the creating code assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.component.LayoutImageView;
import cn.ralrotra.client2608000.view.WeShopCommentListView;

public final class CommentViewHolder
{
	ImageView avatarView;
	TextView nameView;
	ImageView badgeView;
	TextView contentView;
	TextView timeView;
	ImageView replyButton;
	TextView deleteView;
	LayoutImageView picturesView;

	CommentViewHolder(WeShopCommentListView view)
	{
	}
}
