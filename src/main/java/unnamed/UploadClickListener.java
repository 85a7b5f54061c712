/*
 * Retry handler for a failed picture cell: builds a new PicUploadTask for the stored position and
 * starts it.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class UploadClickListener
        implements View.OnClickListener {
    private EvaluationAdapter adapter;
    private int position;

    UploadClickListener(EvaluationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View clickedView) {
        // Built here on the main thread, so the constructor's reset to progress 0 without an error
        // is drawn at once.
        PicUploadTask uploadTask = new PicUploadTask(this.adapter.view, this.position);
        // From API 11 on, the task runs on the shared thread pool.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            return;
        }
        // Versions before API 11 start the task with plain execute.
        uploadTask.execute(new Void[0]);
    }
}
