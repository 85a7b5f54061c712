package unnamed;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.WeShopEvaluationView;

final class ShowMessageRunnable2 implements Runnable {
	
	private PicPickClickListener task;
	
	ShowMessageRunnable2(PicPickClickListener task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// Shown when there is no cover, so picture picking cannot start.
		WeShopEvaluationView.showMessage(this.task.view, WeShopEvaluationView.getActivity(this.task.view), WeShopEvaluationView.getActivity(this.task.view).getString(R.string.err_uploading_not_available));
	}

}
