/*
 * Posted to the activity's handler, it shows the update dialog with the prepared message.
 * Confirming opens the download URL through UpdateDownloadClickListener, which reads url through
 * its owner; cancelling goes to UpdateCancelClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2608000.R;

/**
 * 更新信息提示框线程
 * 
 * 
 */
final class UpdateDialogRunnable implements Runnable {
	private String message;
	final String url;
	final UpdateCheckTask owner;

	UpdateDialogRunnable(UpdateCheckTask owner,String message, String url) {
		this.owner = owner;
		this.message = message;
		this.url = url;
	}

	@Override
	public final void run() {
		String sure = owner.owner.host.activity.getString(R.string.sure);
		String cancel = owner.owner.host.activity.getString(R.string.cancel);

		new AlertDialog.Builder(owner.owner.host.activity)
				.setIcon(R.drawable.notification).setTitle(R.string.update)
				.setMessage(message)
				.setPositiveButton(sure, new UpdateDownloadClickListener(this))
				.setNegativeButton(cancel, new UpdateCancelClickListener(this)).show();
	}
}
