/*
 * Background step of a logistics query: it fetches the response for the selected request's
 * parameter, dismisses the progress dialog and posts the result to the view's handler.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopLogisticView;

final class LogisticQueryRunnable implements Runnable {
    final LogisticItemClickListener parent;
    
    LogisticQueryRunnable(final LogisticItemClickListener parent) {
        this.parent = parent;
    }
    
    public final void run() {
        try {
            final LogisticsResponse response = ApiClient.fetchLogistics(WeShopLogisticView.getActivity(this.parent.view), this.parent.request.actionParam);
            WeShopLogisticView.getProgressDialog(this.parent.view).dismiss();
            WeShopLogisticView.getHandler(this.parent.view).post(new LogisticResultRunnable(this, response));
        }
        catch (Exception ex) {
            // On failure the dialog still closes but nothing is posted, so the list keeps its
            // earlier contents.
            WeShopLogisticView.getProgressDialog(this.parent.view).dismiss();
            ex.printStackTrace();
        }
    }
}
