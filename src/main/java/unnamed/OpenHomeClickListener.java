/*
 * Click listener that starts the main activity from the order view's activity. Its intent is built
 * the same way as in GoHomeClickListener, with the same target and flags, so both listeners have
 * the same effect.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.main;
import cn.ralrotra.client2608000.view.WeShopMyOrderView;

public final class OpenHomeClickListener implements View.OnClickListener {
    private WeShopMyOrderView view;
    
    public OpenHomeClickListener(final WeShopMyOrderView view) {
        this.view = view;
    }
    
    public final void onClick(final View view) {
        final Intent intent = new Intent(WeShopMyOrderView.getActivity(this.view), main.class);
        // An existing main instance is reused and the activities above it close.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(this.view).startActivity(intent);
    }
}
