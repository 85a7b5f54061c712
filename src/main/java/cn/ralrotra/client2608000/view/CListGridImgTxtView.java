/*
 * Shows the page's items in a three-column grid through a GridImageAdapter. The items list, the
 * image size, a copy of the action item and a loading dialog are set in init, which must run
 * before the grid is shown. The load task and the static accessors let helper code read these
 * fields, switch mode and the loading flag, and hand new pictures to showItems.
 */
package cn.ralrotra.client2608000.view;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.GridView;

import cn.ralrotra.client2608000.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.GridImageAdapter;
import unnamed.GridImageLoadTask;
import unnamed.LoadingDialog;
import unnamed.ScreenPage;

/**
 * Image grid page: the screen's plain rows as pictures, three a row. A tap (mode 1) loads the
 * screen again with the picture's parameter and shows the pictures it returns.
 */
public class CListGridImgTxtView extends GridView {
	private BaseActivity activity;
	/**
	 * This is the page's own list object. showItems empties and refills it in place, so the
	 * adapter and this view keep sharing one list.
	 */
	private ArrayList items;
	private ActionItem params;
	private int imageSize;
	/**
	 * Written only through setMode.
	 */
	private int mode;
	/**
	 * Written only through setLoading.
	 */
	private boolean loading;
	private LoadingDialog progressDialog;
	/**
	 * Built once with the view and returned by getLoadTask.
	 */
	private Runnable loadTask = new GridImageLoadTask(this);

	public CListGridImgTxtView(Context context) {
		super(context);
		setNumColumns(3);
	}

	public static BaseActivity getActivity(CListGridImgTxtView view) {
		return view.activity;
	}

	public static ArrayList getItems(CListGridImgTxtView view) {
		return view.items;
	}

	public static int getImageSize(CListGridImgTxtView view) {
		return view.imageSize;
	}

	public static void setMode(CListGridImgTxtView view, int mode) {
		view.mode = mode;
	}

	public static ActionItem getParams(CListGridImgTxtView view) {
		return view.params;
	}

	public static void setLoading(CListGridImgTxtView view, boolean loading) {
		view.loading = loading;
	}

	public static LoadingDialog getProgressDialog(CListGridImgTxtView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(CListGridImgTxtView view) {
		return view.loadTask;
	}

	/** Replaces the pictures; runs on the UI thread. */
	public static void showItems(CListGridImgTxtView view, ArrayList items) {
		// Notifying the adapter after the refill makes the grid redraw from the changed list.
		view.items.clear();
		view.items.addAll(items);
		((BaseAdapter) view.getAdapter()).notifyDataSetChanged();
	}

	public final void init(BaseActivity activity, ActionItem item, ScreenPage page) {
		this.activity = activity;
		this.items = page.lItems;
		// The item is kept through its copy() method rather than the item itself.
		this.params = item.copy();
		// Each picture is one third of the screen width, matching the three columns; a 720-pixel
		// screen gives 240.
		this.imageSize = activity.screenWidth / 3;
		this.progressDialog = LoadingDialog.show(activity);
		// The adapter is set last, after the fields it receives through this view are filled in.
		setAdapter(new GridImageAdapter(this, activity));
	}
}
