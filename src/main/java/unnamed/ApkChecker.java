/*
 * Checks whether the package named by R.string.pay_service_package is installed. When it is not,
 * check returns false and starts an ApkInfoRunnable on a new thread, giving it the path of
 * pay_service.apk in the app's files directory. The main-looper handler built in the constructor
 * takes a message whose obj is that path. It then opens the system installer for the file, or
 * shows a toast when the file is gone. getChannel and handleChannel read and log an installer's
 * channel meta-data.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import cn.ralrotra.client2608000.R;

import java.io.File;

/**
 * Checks that the payment service app is installed. When it is not, the app's copy of its
 * installer (in the app's files) is read for its channel and offered for installing.
 */
public final class ApkChecker {
	final Context context;
	/** Told (what 2, obj the installer's path) once the installer was read. */
	final Handler handler;

	public ApkChecker(Context context) {
		this.context = context;
		// Bound to the main looper so the installer activity and the toast start on the UI thread,
		// whatever thread sends the message.
		this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
			@Override
			public boolean handleMessage(Message message) {
				// message.what is not checked, so every message sent here must carry the path
				// String in obj.
				File installer = new File((String) message.obj);
				if (installer.exists())
					ApkChecker.this.context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(
							Uri.fromFile(installer), "application/vnd.android.package-archive"));
				else
					Toast.makeText(ApkChecker.this.context, R.string.pay_service_missing, Toast.LENGTH_LONG).show();
				return true;
			}
		});
	}

	public boolean check() {
		try {
			// Flags 0 are enough because only the lookup's success matters; NameNotFoundException
			// means the package is absent.
			context.getPackageManager().getPackageInfo(context.getString(R.string.pay_service_package), 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			new Thread(new ApkInfoRunnable(this,
					new File(context.getFilesDir(), "pay_service.apk").getAbsolutePath())).start();
			return false;
		}
	}

	/** The installer's "channel" meta-data, or null. */
	String getChannel(PackageInfo info) {
		if (info == null || info.applicationInfo == null || info.applicationInfo.metaData == null)
			return null;
		return info.applicationInfo.metaData.getString("channel");
	}

	void handleChannel(Context context, String channel, String path) {
		ApiClient.log("ApkChecker", "installer " + path + " from channel " + channel);
	}
}
