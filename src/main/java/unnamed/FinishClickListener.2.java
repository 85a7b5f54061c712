package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.ImageViewerActivity;

public final class FinishClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public FinishClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
