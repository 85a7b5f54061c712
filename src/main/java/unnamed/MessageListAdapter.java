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

/**
 * Adapter for the latest-message list. It reads from the list passed in, so items appended to that
 * list show after notifyDataSetChanged.
 */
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
    
    public final Object getItem(final int n) {
        return this.items.get(n);
    }
    
    /**
     * The id is the row position, not a conversation id.
     */
    public final long getItemId(final int n) {
        return n;
    }
    
    @Override
    public final View buildItemView(final int n, View inflate, final ViewGroup viewGroup) {
        final Conversation conversation = (Conversation) this.items.get(n);
        // A conversation with uid 0 gets no binding and no click handler. The recycled view,
        // possibly null, comes back as is.
        if (((Conversation) this.items.get(n)).uid != 0L) {
            MessageViewHolder2 tag;
            // Reuse only views that carry a holder tag; anything else is inflated fresh.
            if (inflate != null && inflate.getTag() != null) {
                tag = (MessageViewHolder2)inflate.getTag();
            }
            else {
                inflate = this.inflater.inflate(R.layout.item_lastmessage, null);
                tag = new MessageViewHolder2(this.view);
                tag.icon = (ImageView)inflate.findViewById(2131296341);
                tag.title = (TextView)inflate.findViewById(2131296780);
                tag.badge = (TextView)inflate.findViewById(R.id.badge);
                tag.subtitle = (TextView)inflate.findViewById(R.id.textview_subtitle);
                tag.time = (TextView)inflate.findViewById(R.id.textview_time);
                inflate.setTag(tag);
            }
            tag.title.setText(conversation.nickName);
            // 4 is View.INVISIBLE, so the badge keeps its space. Counts above 99 are capped, e.g.
            // 150 shows "99+".
            if (conversation.unreadMsgCount == 0) {
                tag.badge.setVisibility(4);
            }
            else {
                tag.badge.setVisibility(0);
                if (conversation.unreadMsgCount > 99) {
                    tag.badge.setText("99+");
                }
                else {
                    tag.badge.setText("" + conversation.unreadMsgCount);
                }
            }
            tag.subtitle.setText(conversation.lastMsg);
            try {
                // A null or empty time skips parsing. A parse failure only logs, and the time view
                // keeps whatever text it had.
                if (conversation.lastTime != null && !conversation.lastTime.equals("")) {
                    final Date date = WeShopMessageLastListView.getParseFormat(this.view).parse(conversation.lastTime);
                    tag.time.setText(WeShopMessageLastListView.getDisplayFormat(this.view).format(date));
                }
            }
            catch (ParseException ex) {
                ex.printStackTrace();
            }
            this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, conversation.avatar, 0, 0), tag.icon, null, 0, 0, null, 0);
            inflate.setOnClickListener(new MessageItemClickListener(this, conversation));
        }
        return inflate;
    }
}
