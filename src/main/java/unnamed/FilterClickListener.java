/*
 * Handles a tap on the finish view by building one ActionItem and running it through a new
 * ActionTask. The task gets the view's activity, the value 1 and three null arguments.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.WeShopFinishView;

/**
 * Sends action 232 with FilterType=0 through an ActionTask.
 */
public final class FilterClickListener implements View.OnClickListener {
    private WeShopFinishView view;

    public FilterClickListener(WeShopFinishView finishView) {
        this.view = finishView;
    }

    public final void onClick(View clickedView) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 232;
        actionItem.actionParam = "FilterType=0";
        // Each tap creates and runs a task of its own.
        new ActionTask(WeShopFinishView.getActivity(this.view), actionItem, 1, null, null, null).execute();
    }
}
