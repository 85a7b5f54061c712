package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.component.LayoutRelative;

/**
 * My orders in one state (actionType 232, actionParam "FilterType=N"): loads the first page, then
 * opens it in BaseActivity (mode 0) or for a result (mode 1).
 */
public final class ActionTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	private int mode;
	private ModuleSlot innerItem;
	private LoadingDialog progressDialog;
	private TidOrderPage result;

	public ActionTask(Context context, ActionItem item, int mode, ModuleSlot key, LayoutRelative parent, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = key;
		this.progressDialog = LoadingDialog.show(context);
		this.progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			this.result = ApiClient.fetchOrders(this.context, this.item.actionParam, 20, 1);
		} catch (Exception e) {
			e.printStackTrace();
			ActionDispatcher.postDeferredMessage((Activity) this.context, e.getMessage(), null);
		}
		return this.result;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (this.result != null) {
			if (this.result.statusInfo.success) {
				Intent intent = new Intent(this.context, BaseActivity.class);
				intent.putExtra("TidOrderPage", this.result);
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
				} else if (this.mode == 1) {
					((Activity) this.context).startActivityForResult(intent, 60234);
				}
			} else {
				ActionDispatcher.postDeferredMessage((Activity) this.context, this.result.statusInfo.returnCode, this.result.statusInfo);
			}
		}
		this.progressDialog.dismiss();
	}
}
