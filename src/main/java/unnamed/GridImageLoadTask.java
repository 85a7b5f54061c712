/*
 * Reads the activity and params from the CListGridImgTxtView, so the view must have them set
 * before the thread starts. A refusal passes its return code and status to
 * ActionDispatcher.postDeferredMessage, and an exception passes its message.
 */
package unnamed;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.view.CListGridImgTxtView;

/**
 * Reloads the image grid with the parameter of the tapped image, on a worker thread; the new
 * images replace the grid's on the UI thread.
 */
public final class GridImageLoadTask implements Runnable {
	private CListGridImgTxtView view;

	public GridImageLoadTask(CListGridImgTxtView view) {
		this.view = view;
	}

	public final void run() {
		BaseActivity activity = CListGridImgTxtView.getActivity(view);
		ActionItem params = CListGridImgTxtView.getParams(view);
		try {
			final ScreenPage page = ApiClient.fetchScreen(activity, params);
			if (page.status.success)
				view.post(() -> CListGridImgTxtView.showItems(view, page.lItems));
			else
				ActionDispatcher.postDeferredMessage(activity, page.status.returnCode, page.status);
		} catch (Exception e) {
			e.printStackTrace();
			ActionDispatcher.postDeferredMessage(activity, e.getMessage(), null);
		}
		// Reached on success, refusal and exception alike, so loading always ends. These calls run
		// on the worker thread, possibly before the posted showItems.
		CListGridImgTxtView.setLoading(view, false);
		CListGridImgTxtView.getProgressDialog(view).dismiss();
	}
}
