/*
 * Holds the context, action and slot. execute shows a LoadingDialog and hands it, with them, to a
 * new ActionLoadThread that it starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.component.LayoutRelative;

/**
 * What browsing an item (type 233) opens is chosen by the server: its answer to the item runs as
 * for type 4 (several actions offer a choice, one runs, none shows the message). Tags (202) and
 * coupons (237) are answered the same way.
 */
public class BrowseTask {
	private Context context;
	private ActionItem item;
	private ModuleSlot innerItem;

	public BrowseTask(Context context, ActionItem item, int mode, ModuleSlot innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.innerItem = innerItem;
	}

	public final void execute() {
		LoadingDialog progressDialog = LoadingDialog.show(this.context);
		progressDialog.show();
		// The context must be an Activity, or this cast throws ClassCastException.
		new ActionLoadThread(null, (Activity) this.context, this.item, "", this.innerItem, progressDialog).start();
	}
}
