/*
 * On click, saves the viewer's current image. It starts an ImageDownloadTask with the activity as
 * context and the URL that ImageViewerActivity reports for that activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.ImageViewerActivity;

final class DownloadClickListener implements View.OnClickListener {

	private ImageListAdapter adapter;

	DownloadClickListener(ImageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		ImageDownloadTask task = new ImageDownloadTask(adapter.activity,
				ImageViewerActivity.getImageUrl(adapter.activity));
		task.execute();
	}

}
