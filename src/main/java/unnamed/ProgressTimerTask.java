/*
 * Runs on the timer thread once a second and only posts a ProgressUpdateRunnable to the activity's
 * UI handler, so the views are changed on the UI thread.
 */
package unnamed;

import cn.ralrotra.client2608000.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
    final MediaPreparedListener listener;

    ProgressTimerTask(MediaPreparedListener listener) {
        this.listener = listener;
    }
        
    @Override
    public void run() {
        MediaPlayerActivity.getUiHandler(this.listener.activity).post(new ProgressUpdateRunnable(this));
    }
}
