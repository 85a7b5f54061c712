/*
 * Holds the child views of one detail-page comment row. It has no behaviour, and every field stays
 * null until its user sets it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.component.LayoutImageView;

// 表示单条笔记的视图持有者
final class DetailCommentViewHolder {
	ImageView icon;
	
	TextView title;
	
	ImageView thumb;
	
	TextView time;
	
	TextView subtitle;
	
	ImageView replyView;
	
	TextView deleteView;
	
	LayoutImageView photo;

	/**
	 * The constructor ignores its argument. The fields are filled in after construction.
	 */
	DetailCommentViewHolder(DetailAdapter adapter) {
	}
}
