/*
 * Posted after the server reports success for the submission. It shows a toast, sets result code
 * 60235 and finishes the activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.WeShopEvaluationView;

final class SubmitDoneRunnable implements Runnable {
	
	private SubmitTask task;
	
	SubmitDoneRunnable(SubmitTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(this.task.outer.view), R.string.err_commiterror, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(this.task.outer.view).setResult(60235);
		WeShopEvaluationView.getActivity(this.task.outer.view).finish();
	}

}
