/*
 * Closes the media player screen when clicked; the clicked view, named title, is not used.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.MediaPlayerActivity;

public class MediaFinishClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public MediaFinishClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View title) {
        this.activity.finish();
    }
}
