/*
 * Takes the user from the finish view back to the main activity when tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.main;
import cn.ralrotra.client2608000.view.WeShopFinishView;

public final class HomeClickListener implements View.OnClickListener {
    private WeShopFinishView view;

    public HomeClickListener(WeShopFinishView finishView) {
        this.view = finishView;
    }

    public final void onClick(View clickedView) {
        Intent intent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
        // CLEAR_TOP drops the activities above an existing main instance, and SINGLE_TOP lets that
        // instance receive the Intent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopFinishView.getActivity(this.view).startActivity(intent);
    }
}
