/*
 * On tap, runs a UserRequestTask from the finish view's activity with action type 240 and a toUID
 * parameter built from the uid given at construction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.WeShopFinishView;

public final class UserClickListener implements View.OnClickListener {
    private WeShopFinishView view;
    private long uid;

    public UserClickListener(WeShopFinishView finishView, long uid) {
        this.view = finishView;
        this.uid = uid;
    }

    public final void onClick(View clickedView) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 240;
        // The parameter begins with &, so uid 42 gives "&toUID=42".
        actionItem.actionParam = ("&toUID=" + this.uid);
        new UserRequestTask(WeShopFinishView.getActivity(this.view), actionItem, 0, null, null, null).execute();
    }
}
