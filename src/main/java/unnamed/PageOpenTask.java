/*
 * Base for background page loads. Subclasses supply load, which runs off the UI thread, and
 * statusOf, which reads the status from the loaded page. The loading dialog is shown in the
 * constructor, so it is up before execute is called, and onPostExecute always dismisses it before
 * deciding anything. A null result means load threw and its message was already posted. Otherwise
 * a failed status is posted through ActionDispatcher with its return code. Only a successful page
 * reaches show, which subclasses may override.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client2608000.BaseActivity;

import java.io.Serializable;

/**
 * Loads a page in the background, then opens BaseActivity with it under its extra key (mode 0
 * starts it, any other mode for result 60234); a failing status or an error is shown instead.
 */
abstract class PageOpenTask extends AsyncTask {
	final Context context;
	final ActionItem item;
	final int mode;
	private final ModuleSlot innerItem;
	/** The extra the page goes under, or null when the opened view loads it itself. */
	private final String key;
	private final LoadingDialog progressDialog;

	PageOpenTask(Context context, ActionItem item, int mode, ModuleSlot innerItem, String key) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.key = key;
		this.progressDialog = LoadingDialog.show(context);
		this.progressDialog.show();
	}

	/** The page, fetched on the background thread. */
	abstract Serializable load() throws Exception;

	abstract ResponseStatus statusOf(Serializable page);

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			return load();
		} catch (Exception e) {
			e.printStackTrace();
			// context must be an Activity here, or the cast throws.
			ActionDispatcher.postDeferredMessage((Activity) this.context, e.getMessage(), null);
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		this.progressDialog.dismiss();
		if (result == null)
			return;
		ResponseStatus status = statusOf((Serializable) result);
		// A page that loaded but reports failure is not shown; statusOf must not return null.
		if (!status.success) {
			ActionDispatcher.postDeferredMessage((Activity) this.context, status.returnCode, status);
			return;
		}
		show((Serializable) result);
	}

	/** Shows a page that loaded with a successful status: opens BaseActivity with it. */
	void show(Serializable page) {
		open(this.context, this.item, this.innerItem, this.mode, this.key, page);
	}

	/**
	 * Opens BaseActivity with the page under its key (none when key is null) and the item's ids;
	 * mode 0 starts it, any other mode for result 60234.
	 */
	static void open(Context context, ActionItem item, ModuleSlot innerItem, int mode, String key, Serializable page) {
		Intent intent = new Intent(context, BaseActivity.class);
		if (key != null)
			intent.putExtra(key, page);
		intent.putExtra("ActionItem", item);
		intent.putExtra("ZID", item.zid);
		intent.putExtra("ActionID", item.actionId);
		intent.putExtra("SourceID", item.sourceId);
		intent.putExtra("ActionParam", item.actionParam);
		intent.putExtra("InnerItem", innerItem);
		// With uiBack false, FLAG_ACTIVITY_NO_HISTORY keeps the opened screen out of the back
		// stack.
		if (!item.uiBack)
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		if (mode == 0)
			context.startActivity(intent);
		else
			((Activity) context).startActivityForResult(intent, 60234);
	}
}
