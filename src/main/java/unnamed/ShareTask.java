/*
 * Builds no data in the background: doInBackground returns null at once, and onPostExecute, on the
 * UI thread, starts ShareActivity with the item plus its name, description and image as extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client2608000.ShareActivity;

/**
 * Share action (actionType 235): opens ShareActivity for the item, with its name as the title
 * and the caller's extra appended to its parameters.
 */
public final class ShareTask extends AsyncTask {
	private Context context;
	private ActionItem item;

	public ShareTask(Context context, ActionItem item, String extra) {
		this.context = context;
		this.item = item.copy();
		this.item.actionParam = item.actionParam + extra;
	}

	protected final Object doInBackground(Object[] params) {
		return null;
	}

	protected final void onPostExecute(Object result) {
		Intent intent = new Intent(context, ShareActivity.class);
		// The item carries the appended actionParam; the other three extras come from the same
		// copy.
		intent.putExtra("ActionItem", item);
		intent.putExtra("Title", item.actionName);
		intent.putExtra("Description", item.description);
		intent.putExtra("ImageURL", item.img);
		context.startActivity(intent);
	}
}
