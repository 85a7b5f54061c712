/*
 * Opens the full image viewer. It starts ImageViewerActivity with the dialog's source ID as the
 * "SourceID" extra, then finishes the dialog activity so Back does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.ImageViewDialogActivity;
import cn.ralrotra.client2608000.ImageViewerActivity;

public final class OpenImageViewerListener implements View.OnClickListener {
	private ImageViewDialogActivity activity;

	public OpenImageViewerListener(ImageViewDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent bin = new Intent(activity, ImageViewerActivity.class);
		bin.putExtra("SourceID",
				ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(bin);
		activity.finish();
	}

}
