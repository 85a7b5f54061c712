package unnamed;

import android.os.Build;
import android.view.View;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Retries the upload of one entry by starting a new PicUploadTask.
 */
final class UploadClickListener
        implements View.OnClickListener {
    private EvaluationAdapter adapter;
    private int position;

    UploadClickListener(EvaluationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View clickedView) {
        PicUploadTask uploadTask = new PicUploadTask(this.adapter.view, this.position);
        // From API 11 on, the task runs on its own pool of three core threads. A new pool is
        // created on each click.
        if (Build.VERSION.SDK_INT >= 11) {
            ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
            uploadTask.executeOnExecutor(executor, new Void[0]);
            return;
        }
        uploadTask.execute(new Void[0]);
    }
}
