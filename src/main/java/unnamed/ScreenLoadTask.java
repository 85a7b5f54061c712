package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.component.LayoutRelative;
import cn.ralrotra.client2608000.view.CListGridImgTxtView;
import cn.ralrotra.client2608000.view.CListGridView;
import cn.ralrotra.client2608000.view.CListMapView;
import cn.ralrotra.client2608000.view.CListView;
import cn.ralrotra.client2608000.view.CShakeView;

/**
 * Loads the first page of a screen list (actionType 1) off the UI thread, then opens BaseActivity
 * with it (extra "ScreenPage"), or, in negative mode, adds its view to the given container.
 */
public class ScreenLoadTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	private int mode;
	private ModuleSlot innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;

	public ScreenLoadTask(Context context, ActionItem item, String extra, int mode, ModuleSlot innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		// The list keeps the extra query, like the items the dispatcher hands to BaseActivity.
		this.item = item.copy();
		this.item.actionParam = item.actionParam + extra;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.loadingDialog = LoadingDialog.show(context);
		this.loadingDialog.show();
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

	protected final Object doInBackground(Object[] params) {
		try {
			return ApiClient.fetchPage(context, "ZID=" + item.zid + "&ActionID=" + item.actionId + "&SourceID="
					+ item.sourceId + item.actionParam, "", 1, 50, item.category);
		} catch (Exception e) {
			e.printStackTrace();
			ActionDispatcher.postDeferredMessage((Activity) context, e.getMessage(), null);
			return null;
		}
	}

	protected final void onPostExecute(Object result) {
		loadingDialog.dismiss();
		ScreenPage page = (ScreenPage) result;
		if (page == null)
			return;
		if (!page.status.success) {
			ActionDispatcher.postDeferredMessage((Activity) context, page.status.returnCode, page.status);
		} else if (mode >= 0) {
			PageOpenTask.open(context, item, innerItem, mode, "ScreenPage", page);
		} else {
			View view = createView((BaseActivity) context, item, page);
			view.setLayoutParams(layoutParams);
			container.addView(view);
		}
	}
}
