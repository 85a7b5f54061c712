package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.component.LayoutImageView;

// 表示单条笔记的视图持有者
final class DetailViewHolder2 {
	ImageView avatar;
	
	TextView name;
	
	ImageView badge;
	
	TextView time;
	
	TextView content;
	
	ImageView replyButton;
	
	TextView replyCount;
	
	LayoutImageView photoLayout;

	/**
	 * The constructor ignores its argument. The fields are filled in after construction.
	 */
	DetailViewHolder2(DetailAdapter adapter) {
	}
}
