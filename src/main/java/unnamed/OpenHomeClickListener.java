package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.main;
import cn.ralrotra.client2608000.view.WeShopMyOrderView;

/**
 * Returns to the main activity.
 */
public final class OpenHomeClickListener implements View.OnClickListener {
    private WeShopMyOrderView view;
    
    public OpenHomeClickListener(final WeShopMyOrderView view) {
        this.view = view;
    }
    
    public final void onClick(final View view) {
        final Intent intent = new Intent(WeShopMyOrderView.getActivity(this.view), main.class);
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 536870912 FLAG_ACTIVITY_SINGLE_TOP. An existing
        // main instance is reused and the activities above it close.
        intent.setFlags(67108864);
        intent.addFlags(536870912);
        WeShopMyOrderView.getActivity(this.view).startActivity(intent);
    }
}
