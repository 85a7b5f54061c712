/*
 * Inflates the shared list layout, gives its list view to OptionListActivity with one-pixel
 * dividers, and then has the activity fill the list; initList runs last, after listView is set.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.OptionListActivity;
import cn.ralrotra.client2608000.R;

public final class OptionListView extends RelativeLayout {
    public OptionListView(OptionListActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.list, this);
        activity.listView = ((ListView)findViewById(R.id.listView));
        activity.listView.setDividerHeight(1);
        OptionListActivity.initList(activity);
    }
}
