/*
 * Binds conversations to rows of the last-message list, showing nickname, unread badge, last
 * message, formatted time and avatar, and opening the conversation on click. Rows are recycled
 * through a LastMessageViewHolder kept in the row's tag. The adapter reads the very list object it
 * was given, so items added to that list appear after a data-set notification.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public final class MessageListAdapter extends BaseDataAdapter {
    private WeShopMessageLastListView view;
    BaseActivity activity;
    private LayoutInflater inflater;
    private List items;
    
    public MessageListAdapter(final WeShopMessageLastListView view, final BaseActivity activity, final ListPageCache listPageCache, final List items) {
        super(activity, listPageCache, items);
        this.view = view;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }
    
    public final int getCount() {
        return this.items.size();
    }
    
    public final Object getItem(final int position) {
        return this.items.get(position);
    }
    
    public final long getItemId(final int position) {
        return position;
    }
    
    @Override
    public final View buildItemView(final int position, View row, final ViewGroup parent) {
        final Conversation conversation = (Conversation) this.items.get(position);
        // A conversation with uid 0 is not bound: the row comes back exactly as passed in, which
        // is null when there is nothing to recycle.
        if (((Conversation) this.items.get(position)).uid != 0L) {
            LastMessageViewHolder holder;
            // Only a row that carries a tag is reused; otherwise a fresh row is inflated and its
            // holder stored as the tag.
            if (row != null && row.getTag() != null) {
                holder = (LastMessageViewHolder)row.getTag();
            }
            else {
                row = this.inflater.inflate(R.layout.item_lastmessage, null);
                holder = new LastMessageViewHolder(this.view);
                holder.icon = (ImageView)row.findViewById(R.id.item_icon);
                holder.title = (TextView)row.findViewById(R.id.message_name);
                holder.badge = (TextView)row.findViewById(R.id.badge);
                holder.subtitle = (TextView)row.findViewById(R.id.textview_subtitle);
                holder.time = (TextView)row.findViewById(R.id.textview_time);
                row.setTag(holder);
            }
            holder.title.setText(conversation.nickName);
            // INVISIBLE keeps the badge's space. Counts above 99 are capped, e.g. 150 shows "99+".
            if (conversation.unreadMsgCount == 0) {
                holder.badge.setVisibility(View.INVISIBLE);
            }
            else {
                holder.badge.setVisibility(View.VISIBLE);
                if (conversation.unreadMsgCount > 99) {
                    holder.badge.setText("99+");
                }
                else {
                    holder.badge.setText("" + conversation.unreadMsgCount);
                }
            }
            holder.subtitle.setText(conversation.lastMsg);
            try {
                // With no last time, or one that fails to parse, the time view keeps whatever text
                // a recycled row already had.
                if (conversation.lastTime != null && !conversation.lastTime.equals("")) {
                    final Date date = WeShopMessageLastListView.getParseFormat(this.view).parse(conversation.lastTime);
                    // The time is parsed with one format held by the view and shown with another.
                    holder.time.setText(WeShopMessageLastListView.getDisplayFormat(this.view).format(date));
                }
            }
            catch (ParseException ex) {
                ex.printStackTrace();
            }
            // The avatar URL is built with 0 for both numeric arguments.
            this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, conversation.avatar, 0, 0), holder.icon, null, 0, 0, null, 0);
            // A new listener is set on every bind, replacing the one left from the row's earlier
            // conversation.
            row.setOnClickListener(new MessageItemClickListener(this, conversation));
        }
        return row;
    }
}
