/*
 * Seeks the media player when the user drags the seek bar. Changes made by code are ignored, so
 * the timer's own progress updates never cause a seek.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client2608000.MediaPlayerActivity;

public class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayerActivity activity;

    public MediaSeekBarListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(fromUser) {
            // The target time is the bar's fraction of its maximum times the duration; for
            // example, progress 25 of max 100 on a 200000 ms track seeks to 50000 ms.
            MediaPlayerActivity.getMediaPlayer(this.activity).seekTo(
                (int)((double)progress * 1.0 / seekBar.getMax() * MediaPlayerActivity.getMediaPlayer(this.activity).getDuration()));
            seekBar.setProgress(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // nothing to do
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // nothing to do
    }
}
