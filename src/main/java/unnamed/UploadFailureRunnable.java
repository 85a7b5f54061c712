/*
 * Posted by PicUploadTask when an upload throws. Sets the entry's progress to 0 and errorFlag to
 * 1, then redraws, so the cell shows the retry button and an overlay covering the full picture
 * height.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopEvaluationView;

final class UploadFailureRunnable
        implements Runnable {
    private PicUploadTask task;

    UploadFailureRunnable(PicUploadTask task) {
        this.task = task;
    }

    public final void run() {
        WeShopEvaluationView.getAdapter(this.task.view).getEntry(this.task.index).progress = 0;
        WeShopEvaluationView.getAdapter(this.task.view).getEntry(this.task.index).errorFlag = 1;
        WeShopEvaluationView.getAdapter(this.task.view).notifyDataSetChanged();
    }
}
