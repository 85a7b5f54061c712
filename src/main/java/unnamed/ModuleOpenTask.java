/*
 * Loads a module page off the main thread, then shows it in the way launchMode selects. The
 * constructor shows a loading dialog right away. doInBackground fetches the page through
 * ApiClient, and onPostExecute, back on the UI thread, dismisses the dialog. A successful page
 * either starts BaseActivity with the page and item details as extras, or is built into a
 * ModulePageView and added to the given container. A failed status goes to ActionDispatcher.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.component.LayoutRelative;
import cn.ralrotra.client2608000.view.ModulePageView;

public final class ModuleOpenTask extends AsyncTask {
	@Override
	protected final Object doInBackground(Object[] params) {
		return this.fetchResult();
	}

	@Override
	protected final void onPostExecute(Object o) {
		ModulePage modulePage = (ModulePage) o;
		if (this.result != null) {
			if (result.status.success) {
				// A negative launchMode renders the page inline; container and layoutParams are
				// used only in that branch.
				if (launchMode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ModulePage", result);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// An item without uiBack gets FLAG_ACTIVITY_NO_HISTORY, so the new screen
					// leaves the back stack once the user moves away from it.
					if (!item.uiBack) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// 0 starts the activity. 1 starts it for a result with request code 60234 and
					// needs a context that is an Activity. Values above 1 build the intent but
					// start nothing.
					if (launchMode == 0) {
						context.startActivity(intent);
					} else if (launchMode == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					ModulePageView modulePageView = new ModulePageView(
							this.context);
					modulePageView.setLayoutParams(this.layoutParams);
					modulePageView.init((BaseActivity) this.context, this.item,
							this.result);
					this.container.addView(modulePageView);
				}
			} else {
				// The status's returnCode and the status itself are reported. A null result, as
				// after a failed fetch, skips both branches.
				ActionDispatcher.postDeferredMessage(((Activity) this.context),
						this.result.status.returnCode, this.result.status);
			}
		}
		progressDialog.dismiss();
		super.onPostExecute(modulePage);
	}

	private ModulePage fetchResult() {
		try {
			// Runs on the background thread. The two parameter strings are joined directly, so
			// "a=1" and "&b=2" give "a=1&b=2".
			this.result = ApiClient.fetchModulePage(this.context, this.item.dynaId,
					this.item.actionParam + this.actionParam);
			return this.result;
		} catch (Exception ex) {
			ex.printStackTrace();
			// On an exception, the dialog is dismissed and the message reported here. result keeps
			// its earlier value, which is null on a first run.
			progressDialog.dismiss();
			ActionDispatcher.postDeferredMessage(((Activity) this.context), ex.getMessage(), null);
		}
		return this.result;
	}

	private Intent intent;

	/**
	 * launchMode 0 starts an activity, 1 starts one for a result, and a negative value adds a view
	 * to container. query is appended to the item's own actionParam.
	 */
	public ModuleOpenTask(Context context, ActionItem item, String query,
			int launchMode, ModuleSlot innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.actionParam = query;
		this.progressDialog = LoadingDialog.show(context);
		this.progressDialog.show();
	}

	private ModulePage result;
	private Context context;
	private ActionItem item;
	private String actionParam;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private int launchMode;
	private ModuleSlot innerItem;
	private LoadingDialog progressDialog;
}
