/*
 * When onFinish is called, sets result code 1 on the finish view's activity for whoever started
 * it.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopFinishView;

public final class FinishListener implements FinishCallback {
    private WeShopFinishView view;

    public FinishListener(WeShopFinishView finishView) {
        this.view = finishView;
    }

    @Override
    public final void onFinish() {
        WeShopFinishView.getActivity(this.view).setResult(1);
    }
}
