/*
 * Runs the update check on a background thread. It builds the Update URL from the base URL and
 * common parameters and parses the reply into a VersionInfo. It then posts exactly one runnable to
 * the activity's handler: a dialog with version details and the download URL on success, a toast
 * with the return code on failure, or an error runnable on any exception.
 */
package unnamed;

import cn.ralrotra.client2608000.OptionListActivity;
import cn.ralrotra.client2608000.R;

/**
 * 执行升级检查过程的类
 * 
 */
final class UpdateCheckTask implements Runnable {
	final CheckUpdateClickListener owner;
	
	UpdateCheckTask(CheckUpdateClickListener owner){
		this.owner = owner;
	}
	@Override
	public final void run() {
		try {
			OptionListActivity activity = owner.host.activity;
			String url = ApiUrlBuilder.resolveBaseUrl(activity,"");
			url += "/utility/Update."+ApiUrlBuilder.format+"?";
			url += ApiUrlBuilder.buildParams(activity);
			VersionInfo info = new VersionInfo(HttpClient.request(activity, url,0,true,true));
			// 请求成功则显示更新信息
			if (info.statusInfo.success) {
				// The message joins the localized needs-update and current-version labels, then
				// the new version name and the update log on separate lines.
				String msg = owner.host.activity.getString(R.string.needUpdate);
				msg += "：" + owner.host.activity.getString(R.string.currentVersion);
				msg += "\n" + owner.host.activity.getString(R.string.newVersion) + "："
						+ info.versionName;
				msg += "\n" + owner.host.activity.getString(R.string.updateLog) + "：" + info.comment;
				// Posted to the handler, not shown here, because dialogs must be built on the UI
				// thread.
				owner.host.activity.handler
						.post(new UpdateDialogRunnable(this,msg, info.downUrl));
			} else {
				owner.host.activity.handler.post(new UpdateToastRunnable(this,info));
			}
		} catch (Exception e) {
			owner.host.activity.handler.post(new UpdateErrorRunnable(this,e));
		}
	}

}
