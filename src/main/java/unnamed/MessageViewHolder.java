/*
 * Groups the avatar, name, content and image views of one message row; the constructor sets none
 * of them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.view.WeShopMessageHistroyListView;

// 表示单条消息的视图持有者
public final class MessageViewHolder {
	ImageView avatar;
	
	TextView name;
	
	TextView content;
	
	ImageView image;

	MessageViewHolder(WeShopMessageHistroyListView view) {
	}
}
