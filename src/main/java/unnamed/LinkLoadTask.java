package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.component.LayoutRelative;
import cn.ralrotra.client2608000.view.InnerWebView;

/**
 * Loads a link page (actionType 3) off the UI thread, then opens BaseActivity with it, where an
 * InnerWebView shows its URL, or (negative mode) adds an InnerWebView to the given container.
 */
public final class LinkLoadTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	private String extra;
	private int noOptimize;
	private int mode;
	private ModuleSlot innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;

	public LinkLoadTask(Context context, ActionItem item, String extra, int noOptimize, int mode, ModuleSlot innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.extra = extra;
		this.noOptimize = noOptimize;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.loadingDialog = LoadingDialog.show(context);
		this.loadingDialog.show();
	}

	protected final Object doInBackground(Object[] params) {
		try {
			return ApiClient.fetchPage(context, item.zid, item.actionId, item.sourceId, item.actionParam + extra, 1,
					noOptimize, "", "", context.getResources().getDisplayMetrics().widthPixels, item, false);
		} catch (Exception e) {
			e.printStackTrace();
			ActionDispatcher.postDeferredMessage((Activity) context, e.getMessage(), null);
			return null;
		}
	}

	protected final void onPostExecute(Object result) {
		loadingDialog.dismiss();
		DetailPage page = (DetailPage) result;
		if (page == null)
			return;
		if (!page.status.success) {
			ActionDispatcher.postDeferredMessage((Activity) context, page.status.returnCode, page.status);
		} else if (mode >= 0) {
			PageOpenTask.open(context, item, innerItem, mode, "HtmlPageInfo", page);
		} else {
			InnerWebView view = new InnerWebView(context);
			view.setLayoutParams(layoutParams);
			view.init((BaseActivity) context, item, page);
			container.addView(view);
		}
	}
}
