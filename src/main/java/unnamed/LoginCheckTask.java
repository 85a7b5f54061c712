/*
 * AsyncTask that asks the server whether the session is logged in and, on success, copies the
 * login flags into MyApplication's static fields. When asked to, it then starts a CartCountTask
 * with the given text view or item holder. It keeps that task so that cancelling this one also
 * cancels the fetch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.TextView;

import cn.ralrotra.client2608000.MyApplication;

public final class LoginCheckTask extends AsyncTask {
	
	private boolean fetchDetail;
	
	private LoginInfo result;
	
	private BottomZoneAdapter itemHolder;
	
	private Context context;
	
	/**
	 * Set only in onPostExecute, and null until a follow-up fetch has started.
	 */
	private CartCountTask task;
	
	private TextView textView;
	
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return this.checkLogin();
	}
	
	@Override
	protected final void onCancelled() {		
		if (this.task != null) {
			this.task.cancel(true);
		}
		super.onCancelled();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		LoginInfo loginInfo = (LoginInfo) result;
		// A null result means the request threw in the background and its message was already
		// posted there.
		if (loginInfo != null && loginInfo.statusInfo.success) {
			MyApplication.isWeshopUser = this.result.isWeshopUser;
			MyApplication.snsLoginWeibo = this.result.snsLoginWeibo;
			MyApplication.snsLoginQQT = this.result.snsLoginQQT;
			// One fetch starts when there is a text view or an item holder to show it in.
			if (this.fetchDetail && (this.textView != null || this.itemHolder != null)) {
				this.task = new CartCountTask(this.context, this.textView, this.itemHolder);
				if (Build.VERSION.SDK_INT >= 11) {
					this.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				} else {
					this.task.execute();
				}
			}
		}
		super.onPostExecute(result);
	}	
	
	/**
	 * fetchDetail decides whether a detail fetch follows a successful check.
	 */
	public LoginCheckTask(Context context, TextView textView, boolean fetchDetail, BottomZoneAdapter itemHolder) {
		this.itemHolder = itemHolder;
		this.context = context;
		this.textView = textView;
		this.fetchDetail = fetchDetail;
	}
	
	/**
	 * The result is cached in the field and returned. On any exception the field keeps its earlier
	 * value, which is null for a new task, and the message is posted for display; the context is
	 * cast to Activity for that.
	 */
	private LoginInfo checkLogin() {
		try {
			String url = ApiUrlBuilder.resolveBaseUrl(this.context, "") + "/weshop/login/WsUserLoginCheck." + ApiUrlBuilder.format +
		                 "?" + ApiUrlBuilder.buildParams(this.context);
			this.result = new LoginInfo(HttpClient.request(this.context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
			ActionDispatcher.postDeferredMessage((Activity) this.context, e.getMessage(), null);
		}
		return this.result;
	}

}
