package unnamed;

import cn.ralrotra.client2608000.view.CListView;

final class ListDataLoader implements Runnable {

	final ListActivityResultListener parent;

	ListDataLoader(ListActivityResultListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		// Fetches on a worker thread and posts the result to the view. A failed status leaves the
		// emptied list as it is; an exception is also shown.
		try {
			ScreenPage page = ApiClient.fetchScreen(CListView
					.getActivity(parent.listView));
			if (page.status.success)
				parent.listView.post(new ListDataApplier(this, page));
		} catch (Exception e) {
			e.printStackTrace();
			ActionDispatcher.postDeferredMessage(CListView.getActivity(parent.listView), e.getMessage(), null);
		}
	}
}
