/*
 * Shows a submit task's failure return code on its evaluation view, reached through
 * task.outer.view.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopEvaluationView;

final class SubmitStatusRunnable implements Runnable {
	
	private SubmitTask task;
	
	/**
	 * Only returnCode is read; it is the text passed to showMessage.
	 */
	private ResponseStatus result;
	
	SubmitStatusRunnable(SubmitTask task, ResponseStatus result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		// Posted when the status reports no success, and shows the server's return code.
		WeShopEvaluationView.showMessage(this.task.outer.view, WeShopEvaluationView.getActivity(this.task.outer.view), this.result.returnCode);
	}

}
