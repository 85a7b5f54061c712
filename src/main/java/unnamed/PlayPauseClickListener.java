/*
 * Drives the play/pause button of the media screen so that the button image always shows the
 * action the next tap will take.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.MediaPlayerActivity;
import cn.ralrotra.client2608000.R;

public class PlayPauseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public PlayPauseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Toggles between playing and paused.
     */
    @Override
    public void onClick(View view) {
        // While playing, the button takes the play image and playback pauses; otherwise it takes
        // the pause image and playback starts. The image therefore always offers the opposite of
        // the current state.
        if(MediaPlayerActivity.getMediaPlayer(this.activity).isPlaying()) {
            MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.img_video_play);
            MediaPlayerActivity.getMediaPlayer(this.activity).pause();
        } else {
            MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.img_video_pause);
            MediaPlayerActivity.getMediaPlayer(this.activity).start();
        }
    }
}
