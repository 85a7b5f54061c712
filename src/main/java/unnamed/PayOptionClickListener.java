/*
 * Starts payment for the option at a fixed row position, choosing the path by its payType. Both
 * supported paths build a PayTask from the activity's two pay arguments, the adapter's context and
 * the payType, then execute it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.WeShopPayActivity;

final class PayOptionClickListener implements View.OnClickListener {
    private PayOptionAdapter adapter;
    private int position;

    PayOptionClickListener(PayOptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (((PaymentParams) this.adapter.payOptions.get(this.position)).payType) {
            // For payType 1, ApkChecker.check() runs first, and the PayTask starts only when it
            // returns true; no progress dialog is shown.
            case 1:
                if (new ApkChecker(this.adapter.activity).check()) {
                    new PayTask(this.adapter.activity, WeShopPayActivity.getFirstPayArgument(this.adapter.activity), WeShopPayActivity.getSecondPayArgument(this.adapter.activity), this.adapter.context, ((PaymentParams) this.adapter.payOptions.get(this.position)).payType).execute();
                }
                return;
            // For payType 2, a progress dialog is shown and stored on the activity through
            // setProgressDialog, then the PayTask starts with no check.
            case 2:
                WeShopPayActivity.setProgressDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "", this.adapter.activity.getString(R.string.connect_alipay_service)));
                new PayTask(this.adapter.activity, WeShopPayActivity.getFirstPayArgument(this.adapter.activity), WeShopPayActivity.getSecondPayArgument(this.adapter.activity), this.adapter.context, ((PaymentParams) this.adapter.payOptions.get(this.position)).payType).execute();
                return;
            // Any other payType ignores the click.
            default:
                return;
        }
    }
}
