/*
 * A PageOpenTask subclass that supplies the hooks the base calls. load fetches the page on the
 * worker thread, statusOf takes the status from the result, and show displays it. The constructor
 * fields extra and noOptimize serve only load. container and layoutParams serve only the
 * negative-mode branch of show.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.component.LayoutRelative;
import cn.ralrotra.client2608000.view.InnerWebView;

import java.io.Serializable;

/**
 * Loads a link page (actionType 3) off the UI thread, then opens BaseActivity with it, where an
 * InnerWebView shows its URL, or (negative mode) adds an InnerWebView to the given container.
 */
public final class LinkLoadTask extends PageOpenTask {
	private final String extra;
	private final int noOptimize;
	private final LayoutRelative container;
	private final RelativeLayout.LayoutParams layoutParams;

	public LinkLoadTask(Context context, ActionItem item, String extra, int noOptimize, int mode, ModuleSlot innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		super(context, item, mode, innerItem, "HtmlPageInfo");
		this.extra = extra;
		this.noOptimize = noOptimize;
		this.container = container;
		this.layoutParams = layoutParams;
	}

	@Override
	Serializable load() throws Exception {
		// extra is appended to the action's parameter string, and the current screen width in
		// pixels is passed with the action's identifiers.
		return ApiClient.fetchPage(this.context, this.item.zid, this.item.actionId, this.item.sourceId,
				this.item.actionParam + this.extra, 1, this.noOptimize, "", "",
				this.context.getResources().getDisplayMetrics().widthPixels, this.item, false);
	}

	@Override
	ResponseStatus statusOf(Serializable page) {
		return ((DetailPage) page).status;
	}

	@Override
	void show(Serializable page) {
		// A non-negative mode hands display to the base class and returns before any view is built
		// here.
		if (this.mode >= 0) {
			super.show(page);
			return;
		}
		InnerWebView view = new InnerWebView(this.context);
		view.setLayoutParams(this.layoutParams);
		view.init((BaseActivity) this.context, this.item, (DetailPage) page);
		this.container.addView(view);
	}
}
