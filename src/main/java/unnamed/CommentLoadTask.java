/*
 * Fetches a comment list off the main thread and then either opens BaseActivity with it or adds a
 * WeShopCommentListView to a given container. The constructor shows a loading dialog, loadComments
 * stores the response in the result field, and onPostExecute reads that field for the intent
 * extras or the inline view before dismissing the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.component.LayoutRelative;
import cn.ralrotra.client2608000.view.WeShopCommentListView;

// 执行评论专区网络请求的线程
public final class CommentLoadTask extends AsyncTask {
	public CommentLoadTask(Context context, ActionItem item, int mode, ModuleSlot innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		
		// The dialog is shown before the task runs, so it covers the whole request until
		// onPostExecute dismisses it.
		this.progressDialog = LoadingDialog.show(this.context);
		this.progressDialog.show();
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return this.loadComments();
	}

	@Override
	protected final void onPostExecute(Object result) {
		CommentListResponse response = (CommentListResponse)result;

		if (response != null) {
			if (response.statusInfo.success) {
				// Mode 0 starts BaseActivity with startActivity and mode 1 with
				// startActivityForResult and request code 60234; a negative mode shows the
				// comments inline instead.
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					
					this.intent.putExtra("Comment", this.result);
					this.intent.putExtra("ActionItem", this.item);
					this.intent.putExtra("ZID", this.item.zid);
					this.intent.putExtra("ActionID", this.item.actionId);
					this.intent.putExtra("SourceID", this.item.sourceId);
					this.intent.putExtra("ActionParam", this.item.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					
					// setFlags replaces any earlier flags; FLAG_ACTIVITY_NO_HISTORY keeps the
					// launched activity off the back stack once the user leaves it.
					if (!this.item.uiBack) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					
					if (this.mode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.mode == 1) {
						((Activity)this.context).startActivityForResult(this.intent, 60234);
					}

				} else {
					WeShopCommentListView view = new WeShopCommentListView(this.context);
					
	            	view.setLayoutParams(this.layoutParams);
	            	view.setData((BaseActivity)this.context, this.item, this.result);
					this.container.addView(view);
				}
			} else {
				ActionDispatcher.postDeferredMessage((Activity)this.context, this.result.statusInfo.returnCode, this.result.statusInfo);
			}
		}
		
		this.progressDialog.dismiss();
		super.onPostExecute(response);
	}

	// 加载评论列表数据
	private CommentListResponse loadComments() {
		
		try {
			// If the call throws, result keeps its prior value, null in a task run once, so
			// onPostExecute skips straight to dismissing the dialog.
			this.result = ApiClient.fetchComments(this.context, this.item.actionParam, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			
			this.progressDialog.dismiss();
			
			ActionDispatcher.postDeferredMessage((Activity)this.context, e.getMessage(), null);
		}
		
		return this.result;
	}

	private CommentListResponse result;
	
	// 上下文环境
	private Context context;
	
	// 行为项
	private ActionItem item;
	
	private ModuleSlot innerItem;
	
	private int mode;

	private LayoutRelative container;

	private LoadingDialog progressDialog;

	private RelativeLayout.LayoutParams layoutParams;

	private Intent intent;
}
