/*
 * Shows the action chooser for the response's action items, using the activity and callback of the
 * ActionLoadThread that created it.
 */
package unnamed;

final class LoadRunnable implements Runnable {

	private ActionLoadThread owner;
	private ActionItemsResponse response;
	
	LoadRunnable(ActionLoadThread owner,ActionItemsResponse response){
		this.owner = owner;
		this.response = response;
	}
	
	@Override
	public final void run() {
		ActionDispatcher
				.showActionChooser(owner.activity, response.actionItems, owner.callback);
	}

}
