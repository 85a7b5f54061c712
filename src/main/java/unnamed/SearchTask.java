package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.component.LayoutRelative;

/**
 * Loads the first page of a search's results (type 238) and opens it as a screen list. The keyword
 * is already in the item's actionParam, put there by the search box.
 */
public final class SearchTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	private int mode;
	private ModuleSlot innerItem;
	private LoadingDialog progressDialog;

	public SearchTask(Context context, ActionItem item, int mode, ModuleSlot innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.progressDialog = LoadingDialog.show(context);
		this.progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			// The same query the list itself builds from its item.
			return ApiClient.fetchPage(this.context, "ZID=" + this.item.zid + "&ActionID=" + this.item.actionId
					+ "&SourceID=" + this.item.sourceId + this.item.actionParam, "", 1, 50, this.item.category);
		} catch (Exception e) {
			e.printStackTrace();
			ActionDispatcher.postDeferredMessage((Activity) this.context, e.getMessage(), null);
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		ScreenPage page = (ScreenPage) result;
		this.progressDialog.dismiss();
		if (page == null) {
			return;
		}
		if (page.status.success) {
			Intent intent = new Intent(this.context, BaseActivity.class);
			intent.putExtra("ScreenPage", page);
			intent.putExtra("ActionItem", this.item);
			intent.putExtra("ZID", this.item.zid);
			intent.putExtra("ActionID", this.item.actionId);
			intent.putExtra("SourceID", this.item.sourceId);
			intent.putExtra("ActionParam", this.item.actionParam);
			intent.putExtra("InnerItem", this.innerItem);
			if (!this.item.uiBack) {
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}
			if (this.mode == 0) {
				this.context.startActivity(intent);
			} else {
				((Activity) this.context).startActivityForResult(intent, 60234);
			}
		} else {
			ActionDispatcher.postDeferredMessage((Activity) this.context, page.status.returnCode, page.status);
		}
	}
}
