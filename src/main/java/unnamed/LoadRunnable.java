package unnamed;

final class LoadRunnable implements Runnable {

	private ActionLoadThread owner;
	private ActionItemsResponse item;
	
	LoadRunnable(ActionLoadThread owner,ActionItemsResponse item){
		this.owner = owner;
		this.item = item;
	}
	
	@Override
	public final void run() {
		ActionDispatcher
				.showActionChooser(owner.activity, item.actionItems, owner.callback);
	}

}
