/*
 * Shows the failed query's return code as a message on the logistic view, reaching both view and
 * result through the result runnable that posted it.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopLogisticView;

final class LogisticErrorRunnable implements Runnable {
    private LogisticResultRunnable parent;
    
    LogisticErrorRunnable(final LogisticResultRunnable parent) {
        this.parent = parent;
    }
    
    public final void run() {
        WeShopLogisticView.showMessage(this.parent.query.parent.view, WeShopLogisticView.getActivity(this.parent.query.parent.view), this.parent.result.statusInfo.returnCode);
    }
}
