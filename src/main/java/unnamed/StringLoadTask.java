/*
 * Turns two strings into an ActionItem in doInBackground and dispatches it on the UI thread in
 * onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Runs the "action:TYPE:URL" of a web page: an ActionItem of that type whose source id is the URL
 * (101 and 102 view it, 100 dials it).
 */
final class StringLoadTask extends AsyncTask<String, Object, ActionItem> {
	private Activity activity;

	StringLoadTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected ActionItem doInBackground(String... params) {
		ActionItem item = new ActionItem();
		// Callers pass the URL first and the type second, the reverse of the string's order.
		item.sourceId = params[0];
		// A non-numeric type makes parseInt throw NumberFormatException.
		item.actionType = Integer.parseInt(params[1]);
		return item;
	}

	@Override
	protected void onPostExecute(ActionItem item) {
		ActionDispatcher.runAction(activity, item, null);
	}
}
