package unnamed;

import cn.ralrotra.client2608000.view.WeShopFinishView;

/**
 * Sets result 1 on the activity for code 4.
 */
public final class ResultListener implements ResultCallback {
    private WeShopFinishView view;

    public ResultListener(WeShopFinishView finishView) {
        this.view = finishView;
    }

    @Override
    public final void onResult(int code) {
        // Any other code leaves the activity's result unchanged.
        if (code == 4)
            WeShopFinishView.getActivity(this.view).setResult(1);
    }
}
