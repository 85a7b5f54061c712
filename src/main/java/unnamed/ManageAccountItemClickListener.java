/*
 * Turns a tap on an account management row into starting the matching screen: change user name,
 * change password, login, or user info, by position 0 to 3. Every started intent carries the extra
 * isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2608000.ChangePasswordActivity;
import cn.ralrotra.client2608000.ChangeUsernameActivity;
import cn.ralrotra.client2608000.LoginActivity;
import cn.ralrotra.client2608000.ManageAccountActivity;
import cn.ralrotra.client2608000.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
    private ManageAccountView view;

    /**
     * The activity argument is not kept; the activity is reached through the view.
     */
    ManageAccountItemClickListener(ManageAccountView view, ManageAccountActivity activity) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View row, int position, long id) {
        Intent intent = new Intent();
        // The row position must follow the label order in ManageAccountView.
        switch (position) {
            case 0:
                intent.setClass(this.view.activity, ChangeUsernameActivity.class);
                break;
            case 1:
                intent.setClass(this.view.activity, ChangePasswordActivity.class);
                break;
            case 2:
                intent.setClass(this.view.activity, LoginActivity.class);
                break;
            case 3:
                intent.setClass(this.view.activity, UserInfoActivity.class);
                break;
        }
        intent.putExtra("isExtends", true);
        // The screen is started from the account activity held by the view, not from the list's
        // context.
        this.view.activity.startActivity(intent);
    }
}
