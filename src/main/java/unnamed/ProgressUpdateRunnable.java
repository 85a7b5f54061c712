/*
 * Refreshes the time label and the seek bar from the player's position; nothing is updated while
 * paused, so both stay as they were.
 */
package unnamed;

import cn.ralrotra.client2608000.MediaPlayerActivity;

final class ProgressUpdateRunnable implements Runnable {
    private ProgressTimerTask task;

    ProgressUpdateRunnable(ProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if(MediaPlayerActivity.getMediaPlayer(this.task.listener.activity).isPlaying()) {
            // The position is a float so the division below keeps the fraction; for example, 30000
            // ms of 120000 ms with max 100 sets progress 25.
            float position = MediaPlayerActivity.getMediaPlayer(this.task.listener.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getMediaPlayer(this.task.listener.activity).getDuration();
            MediaPlayerActivity.getTimeView(this.task.listener.activity).setText(MediaPlayerActivity.formatTime((int)position) + " / " + MediaPlayerActivity.formatTime(duration));
            // This change does not come from the user, so MediaSeekBarListener does not seek
            // because of it.
            MediaPlayerActivity.getSeekBar(this.task.listener.activity).setProgress((int)(position / duration * MediaPlayerActivity.getSeekBar(this.task.listener.activity).getMax()));
        }
    }
}
