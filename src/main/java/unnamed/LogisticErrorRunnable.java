package unnamed;

import cn.ralrotra.client2608000.view.WeShopLogisticView;

/**
 * Shows the logistics response's status message.
 */
final class LogisticErrorRunnable implements Runnable {
    private LogisticResultRunnable result;
    
    LogisticErrorRunnable(final LogisticResultRunnable result) {
        this.result = result;
    }
    
    public final void run() {
        WeShopLogisticView.showMessage(this.result.query.parent.view, WeShopLogisticView.getActivity(this.result.query.parent.view), this.result.result.statusInfo.returnCode);
    }
}
