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
	private final int mode;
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
		if (!status.success) {
			ActionDispatcher.postDeferredMessage((Activity) this.context, status.returnCode, status);
			return;
		}
		Intent intent = new Intent(this.context, BaseActivity.class);
		if (this.key != null)
			intent.putExtra(this.key, (Serializable) result);
		intent.putExtra("ActionItem", this.item);
		intent.putExtra("ZID", this.item.zid);
		intent.putExtra("ActionID", this.item.actionId);
		intent.putExtra("SourceID", this.item.sourceId);
		intent.putExtra("ActionParam", this.item.actionParam);
		intent.putExtra("InnerItem", this.innerItem);
		if (!this.item.uiBack)
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		if (this.mode == 0)
			this.context.startActivity(intent);
		else
			((Activity) this.context).startActivityForResult(intent, 60234);
	}
}
