/*
 * Passes every click on the viewer to the controls' handleClick and does nothing else with the
 * event.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.ImageViewerActivity;

public final class ImageViewerClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public ImageViewerClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.controls.handleClick();
	}

}
