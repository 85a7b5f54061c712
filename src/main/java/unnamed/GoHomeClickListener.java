package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.main;
import cn.ralrotra.client2608000.view.WeShopMyOrderView;

/**
 * Returns to the main activity. It has the same flags and behaviour as OpenHomeClickListener.
 */
public final class GoHomeClickListener implements View.OnClickListener {
    private WeShopMyOrderView view;
    
    public GoHomeClickListener(final WeShopMyOrderView view) {
        this.view = view;
    }
    
    public final void onClick(final View view) {
        final Intent intent = new Intent(WeShopMyOrderView.getActivity(this.view), main.class);
        intent.setFlags(67108864);
        intent.addFlags(536870912);
        WeShopMyOrderView.getActivity(this.view).startActivity(intent);
    }
}
