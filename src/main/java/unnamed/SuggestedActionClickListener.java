/*
 * Handles a choice in the failure dialog of a module page. A suggested action is dispatched from
 * the stored context, and the retry entry reruns the page's load task.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.ModulePageView;

public final class SuggestedActionClickListener implements DialogInterface.OnClickListener {
    private Context context;
    private CharSequence[] items;
    private ResponseStatus result;
    private ModulePageView view;

    public SuggestedActionClickListener(ModulePageView view, ResponseStatus result, Context context, CharSequence[] items) {
        this.view = view;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    /**
     * Choices list the suggested actions first, then a retry entry unless noRetry is set. With 2
     * suggestions, index 2 retries; any higher index does nothing.
     */
    public final void onClick(DialogInterface dialog, int which) {
        // Indices below the list size pick the suggestion at that same index.
        if (which < this.result.suggestActionItems.size()) {
            ActionDispatcher.runActionFromContext(this.context, (ActionItem) this.result.suggestActionItems.get(which), null);
        } else if (which == this.result.suggestActionItems.size() && !this.result.noRetry) {
            // The load task runs on a new plain Thread, not on the UI thread.
            new Thread(ModulePageView.getLoadTask(this.view)).start();
        }
    }
}
