package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.component.LayoutImageView;

// 表示单条笔记的视图持有者
final class DetailViewHolder2 {
	ImageView icon;
	
	TextView title;
	
	ImageView thumb;
	
	TextView time;
	
	TextView subtitle;
	
	ImageView badge;
	
	TextView count;
	
	LayoutImageView photo;

	/**
	 * The constructor ignores its argument. The fields are filled in after construction.
	 */
	DetailViewHolder2(DetailAdapter adapter) {
	}
}
