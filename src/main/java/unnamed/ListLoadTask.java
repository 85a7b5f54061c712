package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.component.LayoutRelative;

/**
 * Checks that the user's conversations load (type 200008), then opens the message list, which
 * loads and pages them itself; a refusal is shown instead.
 */
public final class ListLoadTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	private int mode;
	private ModuleSlot innerItem;
	private LoadingDialog progressDialog;

	public ListLoadTask(Context context, ActionItem item, int mode, ModuleSlot innerItem,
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
			return ApiClient.fetchMessages(this.context, 20, 1);
		} catch (Exception e) {
			e.printStackTrace();
			ActionDispatcher.postDeferredMessage((Activity) this.context, e.getMessage(), null);
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		ConversationList page = (ConversationList) result;
		this.progressDialog.dismiss();
		if (page == null) {
			return;
		}
		if (page.statusInfo.success) {
			Intent intent = new Intent(this.context, BaseActivity.class);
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
			ActionDispatcher.postDeferredMessage((Activity) this.context, page.statusInfo.returnCode, page.statusInfo);
		}
	}
}
