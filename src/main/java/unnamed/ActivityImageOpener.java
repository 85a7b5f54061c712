/*
 * Dialog click listener that opens ImageViewerActivity for the stored source id, passed as the
 * SourceID extra. The button index is ignored, so any button wired to it opens the viewer.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2608000.ImageViewerActivity;

final class ActivityImageOpener implements DialogInterface.OnClickListener {
    private String sourceId;
    private Activity activity;

    ActivityImageOpener(Activity activity, String sourceId) {
        this.activity = activity;
        this.sourceId = sourceId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", this.sourceId);
        // The activity is started from the stored Activity, not from the dialog.
        this.activity.startActivity(intent);
    }
}
