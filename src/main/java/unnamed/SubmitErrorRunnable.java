/*
 * Posted when building or sending the submission throws, it shows the exception's message through
 * the review view.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopEvaluationView;

final class SubmitErrorRunnable implements Runnable {
	
	private SubmitTask task;
	
	private Exception e;
	
	SubmitErrorRunnable(SubmitTask task, Exception e) {
		this.task = task;
		this.e = e;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(this.task.outer.view, WeShopEvaluationView.getActivity(this.task.outer.view), this.e.getMessage());
	}

}
