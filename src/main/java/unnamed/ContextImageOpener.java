/*
 * Dialog click listener that starts ImageViewerActivity from a plain Context, passing the stored
 * source id as the SourceID extra. Which button was clicked is not checked.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2608000.ImageViewerActivity;

final class ContextImageOpener implements DialogInterface.OnClickListener {
    private String sourceId;
    private Context context;

    ContextImageOpener(Context context, String sourceId) {
        this.context = context;
        this.sourceId = sourceId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.context, ImageViewerActivity.class);
        intent.putExtra("SourceID", this.sourceId);
        this.context.startActivity(intent);
    }
}
