package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.ModulePageView;

public final class ModulePageItemClickListener2 implements DialogInterface.OnClickListener {
    private Context context;
    private CharSequence[] items;
    private ResponseStatus result;
    private ModulePageView view;

    public ModulePageItemClickListener2(ModulePageView view2, ResponseStatus result2, Context context2, CharSequence[] items2) {
        this.view = view2;
        this.result = result2;
        this.context = context2;
        this.items = items2;
    }

    /**
     * Choices list the suggested actions first, then a retry entry unless noRetry is set. With 2
     * suggestions, index 2 retries; any higher index does nothing.
     */
    public final void onClick(DialogInterface arg0, int item) {
        if (item < this.result.suggestActionItems.size()) {
            ActionDispatcher.runActionFromContext(this.context, (ActionItem) this.result.suggestActionItems.get(item), null);
        } else if (item == this.result.suggestActionItems.size() && !this.result.noRetry) {
            new Thread(ModulePageView.getLoadTask(this.view)).start();
        } else {
            CharSequence[] items = this.items;
        }
    }
}
