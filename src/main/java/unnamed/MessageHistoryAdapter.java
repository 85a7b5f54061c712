/*
 * Feeds a conversation's messages to a list view, offsetting every position by one while
 * WeShopMessageHistroyListView.hasEarlier reports older pages, so that position 0 becomes the
 * load-earlier row. Message rows reuse a MessageViewHolder kept in the row's tag. The row's layout
 * direction mirrors the same layout for the user's own messages. The click listeners receive this
 * adapter and reach the view and activity through its fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.WeShopMessageHistroyListView;

import java.util.List;

/**
 * The rows of one conversation, oldest first: a "load earlier" row while older pages remain, then
 * the messages, the other side's on the left and the user's own on the right. A message about an
 * item shows an icon that opens the item panel.
 */
public final class MessageHistoryAdapter extends BaseAdapter {
	final WeShopMessageHistroyListView view;
	final BaseActivity activity;
	private List messages;

	public MessageHistoryAdapter(WeShopMessageHistroyListView view, BaseActivity owner, List messages) {
		this.view = view;
		this.activity = owner;
		this.messages = messages;
	}

	/** 1 while the "load earlier" row leads the list, else 0. */
	private int firstMessage() {
		// Read on every call rather than cached, so each lookup uses the view's flag as it is at
		// that moment.
		return WeShopMessageHistroyListView.hasEarlier(this.view) ? 1 : 0;
	}

	public final int getCount() {
		return this.messages.size() + firstMessage();
	}

	public final Object getItem(int position) {
		// With the earlier row shown, position 0 gives null and position 3 gives messages.get(2).
		return position < firstMessage() ? null : this.messages.get(position - firstMessage());
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		if (position < firstMessage()) {
			// Inflated fresh on every call and given no tag.
			View more = LayoutInflater.from(this.activity).inflate(R.layout.item_message_more, null);
			more.setOnClickListener(new EarlierMessagesClickListener(this));
			return more;
		}
		Message2 message = (Message2) getItem(position);
		MessageViewHolder holder;
		View row = convertView;
		// Reused only when the tag is a MessageViewHolder, so a recycled earlier row is never
		// filled as a message.
		if (row != null && row.getTag() instanceof MessageViewHolder) {
			holder = (MessageViewHolder) row.getTag();
		} else {
			row = LayoutInflater.from(this.activity).inflate(R.layout.item_message, null);
			holder = new MessageViewHolder(this.view);
			holder.avatar = (ImageView) row.findViewById(R.id.item_icon);
			holder.name = (TextView) row.findViewById(R.id.message_name);
			holder.content = (TextView) row.findViewById(R.id.item_subtitle);
			holder.image = (ImageView) row.findViewById(R.id.item_photo);
			row.setTag(holder);
		}
		// Received messages run left to right and the user's own right to left, which puts them on
		// opposite sides with one layout.
		row.setLayoutDirection(message.isReceive ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
		this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, message.avatar, 0, 0),
				holder.avatar, this.activity.loadingDrawable, 0, 0, null, 0);
		holder.name.setText(message.addDate);
		holder.content.setText(message.msg);
		// With itemId 0 the item icon is hidden, though its click listener is still set on the
		// next line.
		holder.image.setVisibility(message.itemId != 0 ? View.VISIBLE : View.GONE);
		holder.image.setOnClickListener(new ItemPreviewClickListener(this, message));
		return row;
	}
}
