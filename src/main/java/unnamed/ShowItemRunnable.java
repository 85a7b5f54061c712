/*
 * Carries one item and its load thread so that run can dispatch the item with that thread's
 * activity and callback.
 */
package unnamed;

/**
 * Runs the single ActionItem an action request returned, on the dispatcher's thread.
 */
final class ShowItemRunnable implements Runnable {
	private ActionLoadThread thread;
	private ActionItem item;

	ShowItemRunnable(ActionLoadThread thread, ActionItem item) {
		this.thread = thread;
		this.item = item;
	}

	@Override
	public final void run() {
		ActionDispatcher.runAction(thread.activity, item, thread.callback);
	}
}
