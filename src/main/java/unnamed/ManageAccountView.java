/*
 * Builds the account management screen. It inflates the shared list layout into itself, stores the
 * list view on ManageAccountActivity, fills it with four text rows, and sets the title bar. The
 * label order here is the order ManageAccountItemClickListener maps by position, so reordering the
 * labels changes which screen each row opens.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.ManageAccountActivity;
import cn.ralrotra.client2608000.R;

public final class ManageAccountView extends RelativeLayout {
    final ManageAccountActivity activity;

    public ManageAccountView(ManageAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.list, this);
        this.activity.listView = ((ListView)findViewById(R.id.listView));
        this.activity.listView.setDividerHeight(1);
        this.activity.listView.setAdapter(new ArrayAdapter(this.activity, android.R.layout.simple_list_item_1, new String[]{this.activity.getString(R.string.friends_account_change_username),this.activity.getString(R.string.friends_account_change_password), this.activity.getString(R.string.reset_account), this.activity.getString(R.string.friends_account_change_my_info)}));
        // The listener gets this view so it can reach the activity when a row is tapped.
        this.activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
        activity.setTitleBar(getResources().getString(R.string.friends_manage_account_title), null);
    }
}
