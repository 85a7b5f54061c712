/*
 * Fills in PageOpenTask for screen lists: load fetches the page through ApiClient.fetchScreen,
 * statusOf reads its status, and show either hands off to PageOpenTask or, for a negative mode,
 * builds the view itself. createView picks the view class from uiControl and inits it with the
 * activity, item and page. Being public and static, it can serve any caller that already holds a
 * ScreenPage.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.component.LayoutRelative;
import cn.ralrotra.client2608000.view.CListGridImgTxtView;
import cn.ralrotra.client2608000.view.CListGridView;
import cn.ralrotra.client2608000.view.CListMapView;
import cn.ralrotra.client2608000.view.CListView;
import cn.ralrotra.client2608000.view.CShakeView;

import java.io.Serializable;

/**
 * Loads the first page of a screen list (actionType 1) off the UI thread, then opens BaseActivity
 * with it (extra "ScreenPage"), or, in negative mode, adds its view to the given container.
 */
public class ScreenLoadTask extends PageOpenTask {
	private final LayoutRelative container;
	private final RelativeLayout.LayoutParams layoutParams;

	public ScreenLoadTask(Context context, ActionItem item, String extra, int mode, ModuleSlot innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		// The list keeps the extra query, like the items the dispatcher hands to BaseActivity.
		super(context, item.copy(), mode, innerItem, "ScreenPage");
		// The extra is appended to this.item, the object copy() returned, so nothing is assigned
		// to the caller's item reference; an empty extra leaves the parameter as it was.
		this.item.actionParam = item.actionParam + extra;
		this.container = container;
		this.layoutParams = layoutParams;
	}

	/**
	 * The view of a screen list, by uiControl: 10 the map, 11 the action grid, 12 the image grid, 13
	 * the shake panel, anything else the list.
	 */
	public static View createView(BaseActivity activity, ActionItem item, ScreenPage page) {
		switch (item.uiControl) {
		case 10: {
			CListMapView view = new CListMapView(activity);
			view.init(activity, item, page);
			return view;
		}
		case 11: {
			CListGridView view = new CListGridView(activity);
			view.init(activity, item, page);
			return view;
		}
		case 12: {
			CListGridImgTxtView view = new CListGridImgTxtView(activity);
			view.init(activity, item, page);
			return view;
		}
		case 13: {
			CShakeView view = new CShakeView(activity);
			view.init(activity, item, page);
			return view;
		}
		default: {
			CListView view = new CListView(activity);
			view.init(activity, item, page);
			return view;
		}
		}
	}

	@Override
	Serializable load() throws Exception {
		return ApiClient.fetchScreen(this.context, this.item);
	}

	@Override
	ResponseStatus statusOf(Serializable page) {
		return ((ScreenPage) page).status;
	}

	@Override
	void show(Serializable page) {
		// Mode 0 and above keep PageOpenTask's behaviour; only a negative mode embeds the list in
		// place, so container and layoutParams are needed only then and must be non-null for it.
		if (this.mode >= 0) {
			super.show(page);
			return;
		}
		// The cast needs the task's context to be a BaseActivity in this embedded path.
		View view = createView((BaseActivity) this.context, this.item, (ScreenPage) page);
		view.setLayoutParams(this.layoutParams);
		this.container.addView(view);
	}
}
