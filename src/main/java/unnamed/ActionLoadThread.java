/*
 * Runs one action request on a worker thread and passes the parsed reply back to the UI by posting
 * a runnable to ActionDispatcher.handler. The request text combines the action item's ActionID,
 * ZID, optional SourceID and action parameter, the shared parameters from ApiUrlBuilder, and the
 * optional suffix. The number of action items in the reply decides which runnable is posted. The
 * progress dialog passed in is dismissed when the work ends, whether the request succeeded or
 * threw.
 */
package unnamed;

import android.app.Activity;

final class ActionLoadThread extends Thread {
    final Activity activity;
    private ActionParamItem[] postParams;
    final ActionItem item;
    final ModuleSlot callback;
    private LoadingDialog progressDialog;
    private String suffix;

    /**
     * postParams may be null, which selects the query-string request form, and suffix may be null,
     * in which case nothing is appended.
     */
    ActionLoadThread(ActionParamItem[] postParams, Activity activity, ActionItem item, String suffix, ModuleSlot callback, LoadingDialog progressDialog) {
        this.postParams = postParams;
        this.activity = activity;
        this.item = item;
        this.suffix = suffix;
        this.callback = callback;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            final ActionItem actionItem = this.item;
            final ActionItemsResponse response;
            // Without post parameters the request goes as GET, else as multipart POST
            if(this.postParams == null)
                response = new ActionItemsResponse(HttpClient.request(this.activity, ApiUrlBuilder.resolveBaseUrl(this.activity, actionItem.apiUrl) + "/action/Result." + ApiUrlBuilder.format + "?" + "ActionID" + "=" + actionItem.actionId + "&" + "ZID" + "=" + actionItem.zid + ApiUrlBuilder.buildParams(this.activity) + (actionItem.sourceId == null ? "" : "&" + "SourceID" + "=" + actionItem.sourceId) + (actionItem.actionParam == null ? "" : actionItem.actionParam) + (this.suffix == null ? "" : this.suffix), actionItem.cacheTime, false, true));
            else
                response = new ActionItemsResponse(HttpClient.postMultipart(this.activity, ApiUrlBuilder.resolveBaseUrl(this.activity, actionItem.apiUrl) + "/action/Result." + ApiUrlBuilder.format, "ActionID=" + actionItem.actionId + "&ZID=" + actionItem.zid + ApiUrlBuilder.buildParams(this.activity) + (actionItem.sourceId == null ? "" : "&SourceID=" + actionItem.sourceId) + (actionItem.actionParam == null ? "" : actionItem.actionParam) + (this.suffix == null ? "" : this.suffix), this.postParams));
            // Two or more items go to LoadRunnable as a whole reply, exactly one item is unwrapped
            // and shown through ShowItemRunnable, and zero items go to ActionResultRunnable.
            if(response.actionItems.size() > 1)
                ActionDispatcher.handler.post(new LoadRunnable(this, response));
            else if(response.actionItems.size() == 1) {
                ActionItem resultItem = (ActionItem)response.actionItems.get(0);
                ActionDispatcher.handler.post(new ShowItemRunnable(this, resultItem));
            } else
                ActionDispatcher.handler.post(new ActionResultRunnable(this, response));
        } catch(Exception e) {
            // If anything throws, including building the reply, the dialog is closed here and the
            // exception message goes to postDeferredMessage; nothing is posted to the handler on
            // this path.
            progressDialog.dismiss();
            ActionDispatcher.postDeferredMessage(this.activity, e.getMessage(), null);
        }
        progressDialog.dismiss();
    }
}
