/*
 * Click listener that starts the main activity from the order view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.main;
import cn.ralrotra.client2608000.view.WeShopMyOrderView;

public final class GoHomeClickListener implements View.OnClickListener {
    private WeShopMyOrderView view;
    
    public GoHomeClickListener(final WeShopMyOrderView view) {
        this.view = view;
    }
    
    public final void onClick(final View clickedView) {
        final Intent intent = new Intent(WeShopMyOrderView.getActivity(this.view), main.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing main instance forward instead of
        // creating another, finishing whatever sits above it in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(this.view).startActivity(intent);
    }
}
