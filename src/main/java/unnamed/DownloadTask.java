/*
 * The constructor shows a LoadingDialog at once. doInBackground fetches a UrlResponse through
 * ApiClient.fetchDownloadUrl. onPostExecute dismisses the dialog and then either starts
 * ACTION_VIEW on the returned url or shows the server's message for the refusal.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

/**
 * Asks the server for the address of an item's download (type 231), then hands it to the app that
 * handles ACTION_VIEW for it, as the web pages' downloads do.
 */
public final class DownloadTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	private LoadingDialog progressDialog;

	public DownloadTask(Context context, ActionItem item) {
		this.context = context;
		this.item = item;
		this.progressDialog = LoadingDialog.show(context);
		this.progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			return ApiClient.fetchDownloadUrl(this.context, this.item);
		} catch (Exception e) {
			e.printStackTrace();
			ActionDispatcher.postDeferredMessage((Activity) this.context, e.getMessage(), null);
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		UrlResponse response = (UrlResponse) result;
		this.progressDialog.dismiss();
		// A null result means doInBackground threw and has already posted the exception's message,
		// so nothing more is shown. The dialog is dismissed first on every path.
		if (response == null) {
			return;
		}
		if (response.status.success) {
			this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.url)));
		} else {
			ActionDispatcher.postDeferredMessage((Activity) this.context, response.status.returnCode, response.status);
		}
	}
}
