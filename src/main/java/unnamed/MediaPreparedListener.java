/*
 * When the media player has prepared its source, this swaps the loading view for the time view,
 * sets the title text and starts playback. It then schedules ProgressTimerTask on the activity's
 * timer to fire one second after start and every second after that, so progress display begins
 * only once playback is running.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client2608000.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    final MediaPlayerActivity activity;

    public MediaPreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeView(this.activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleView(this.activity).setText("film");
        player.start();
        MediaPlayerActivity.getTimer(this.activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000, 1000, TimeUnit.MILLISECONDS);
    }
}
