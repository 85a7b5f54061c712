/*
 * Fetches a share action item by id in the background and runs it. The constructor shows a loading
 * dialog at once; doInBackground builds a Share2ActionItem request from params[0], sends it and
 * parses the JSON reply into an ActionResult. onPostExecute dismisses the dialog and dispatches
 * the item when one came back.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import org.json.JSONObject;

final class ShareItemLoadTask extends AsyncTask<Object, Object, ActionItem>
{
	private Activity activity;
	private LoadingDialog progress = null; 
	
	public ShareItemLoadTask(Activity activity)
	{
		this.activity = activity;

		// The dialog is shown as soon as the task is created, before execute is called.
		this.progress = LoadingDialog.show(this.activity);
		progress.show();
	}

	/**
	 * Returns null on any failure, including a missing params[0], and shows the error. In that case
	 * onPostExecute only dismisses the dialog.
	 */
	private ActionItem fetchShareItem(Object... params)
	{
		ActionItem item = null;
		try {
			String url = ApiUrlBuilder.resolveBaseUrl(this.activity, "") + "/content/Share2ActionItem." + ApiUrlBuilder.format + "?AIID=" + params[0].toString()
					+ ApiUrlBuilder.buildParams(this.activity);
			// If the reply is not valid JSON, JSONObject throws and the catch reports the message
			// instead of returning an item.
			String data = HttpClient.send(this.activity, url, 0, true, false);
			ActionResult actionResult = new ActionResult(new JSONObject(data));
			item = actionResult.actionItem;
		}
		catch(Exception ex)
		{
			ActionDispatcher.postDeferredMessage(this.activity, ex.getMessage(), null);
		} 
		return item;
	}
	
	@Override
	protected ActionItem doInBackground(Object... params) {
		return this.fetchShareItem(params);
	}
	
	@Override
    protected void onPostExecute(ActionItem item) 
	{
		// The dialog is dismissed first, on success and failure alike, before any action runs.
		this.progress.dismiss();
		
		if(item != null)
		{
			ActionDispatcher.runAction(activity, item, null);
		}
    }
}
