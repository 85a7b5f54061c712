/*
 * Five package-visible widget fields, all null until they are assigned from outside, since the
 * constructor sets nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.view.WeShopMessageLastListView;

/**
 * Caches one message row's widgets as the view tag. The constructor argument is not kept.
 */
public final class LastMessageViewHolder {
    ImageView icon;
    TextView title;
    TextView badge;
    TextView time;
    TextView subtitle;
    
    LastMessageViewHolder(final WeShopMessageLastListView view) {
    }
}
