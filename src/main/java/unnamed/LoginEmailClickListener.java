/*
 * Starts email login when clicked. An action built from the application-wide email login source id
 * is dispatched against the login view's activity. If that id is null or empty, a short
 * unknown-error toast appears instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2608000.MyApplication;
import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.WeShopLoginView;

public final class LoginEmailClickListener implements View.OnClickListener {
    private WeShopLoginView view;
    
    public LoginEmailClickListener(final WeShopLoginView view) {
        this.view = view;
    }
    
    public final void onClick(final View view) {
        // Without a source id, nothing is dispatched.
        if (MyApplication.emailLoginSourceId == null || MyApplication.emailLoginSourceId.equals("")) {
            Toast.makeText(WeShopLoginView.getActivity(this.view), WeShopLoginView.getActivity(this.view).getResources().getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // Action id 20 and type 10 are the same values the phone login listener uses; only the
        // source id differs between the two.
        final ActionItem actionItem = new ActionItem();
        actionItem.actionId = 20;
        actionItem.actionType = 10;
        actionItem.sourceId = MyApplication.emailLoginSourceId;
        ActionDispatcher.runAction(WeShopLoginView.getActivity(this.view), actionItem, null);
    }
}
