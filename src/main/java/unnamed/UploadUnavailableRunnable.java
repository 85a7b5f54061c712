/*
 * Shows the err_uploading_not_available string on a picture-pick listener's evaluation view,
 * through the view's own showMessage.
 */
package unnamed;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.WeShopEvaluationView;

final class UploadUnavailableRunnable implements Runnable {
	
	/**
	 * Only listener.view is read, both as the target view and to get its activity.
	 */
	private PicPickClickListener listener;
	
	UploadUnavailableRunnable(PicPickClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// Shown when there is no cover, so picture picking cannot start.
		WeShopEvaluationView.showMessage(this.listener.view, WeShopEvaluationView.getActivity(this.listener.view), WeShopEvaluationView.getActivity(this.listener.view).getString(R.string.err_uploading_not_available));
	}

}
