/*
 * KeyDownCallback for the finish page. For each key code it receives, it checks for back and sets
 * result code 1 on WeShopFinishView's activity; it does not finish the activity itself.
 */
package unnamed;

import android.view.KeyEvent;

import cn.ralrotra.client2608000.view.WeShopFinishView;

/**
 * Sets result 1 on the activity for the back key.
 */
public final class FinishBackKeyListener implements KeyDownCallback {
    private WeShopFinishView view;

    public FinishBackKeyListener(WeShopFinishView finishView) {
        this.view = finishView;
    }

    @Override
    public final void onKeyDown(int keyCode) {
        // Any other code leaves the activity's result unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            WeShopFinishView.getActivity(this.view).setResult(1);
    }
}
