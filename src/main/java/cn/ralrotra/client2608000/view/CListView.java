/*
 * Pages through a screen's rows. loadTask runs on a background thread, and refreshView brings the
 * fetched ScreenPage back to the UI thread through ListUpdateTask. The page, loading, refreshing,
 * hasMore and lastPosition fields are shared with the scroll, load, refresh and result listeners
 * through the static accessors, which read and change them directly. The action tabs are a
 * GridView with one column per action, and a tap runs the picked action through ActionDispatcher.
 */
package cn.ralrotra.client2608000.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CListAdapter;
import unnamed.CardListAdapter;
import unnamed.ListActivityResultListener;
import unnamed.ListFetchTask;
import unnamed.ListHomeClickListener;
import unnamed.ListLoadListener;
import unnamed.ListRefreshListener;
import unnamed.ListScrollListener;
import unnamed.ListUpdateTask;
import unnamed.ResponseStatus;
import unnamed.ScreenPage;
import unnamed.ScrollCallback;

/**
 * Screen list page: the rows of a screen, 50 a page, the next page loaded when the end is reached,
 * with the screen's actions as tabs above and a home button below. Card rows use the
 * card_grid_item layout when uiControl is 1.
 */
public class CListView extends LinearLayout implements AbsListView.OnScrollListener {
	private BaseActivity activity;
	private String query;
	private int category;
	private int layoutId;
	/**
	 * page counts from 1, and only prepareLoad advances it; setActivity sets it back to 1. maxPage
	 * is copied from the last shown page's totalPages in refreshView.
	 */
	private int page = 1;
	private int maxPage = 1;
	private ScreenPage screenPage;
	private ArrayList items = new ArrayList();
	/**
	 * This is separate from items and is reached only through getListItems by the listener and
	 * task classes.
	 */
	private ArrayList listItems = new ArrayList();
	private ArrayList actionItems = new ArrayList();
	private ActionItem selectedItem;
	private ListView listView;
	private GridView actionList;
	private View loadingView;
	private CardListAdapter mainAdapter;
	private ScrollCallback scrollListener = new ListScrollListener(this);
	private Runnable loadTask = new ListFetchTask(this);
	private Handler handler = new Handler();
	/**
	 * Within this class, loading is cleared only by the runnable that refreshView posts.
	 * showStatus leaves it as it is.
	 */
	private boolean loading;
	private boolean refreshing;
	private boolean hasMore;
	/**
	 * This is -1 until setLastPosition is called, and setActivity resets it together with the
	 * page.
	 */
	private int lastPosition = -1;

	public CListView(Context context) {
		super(context);
		inflate(context, R.layout.view_page_clist, this);
	}

	public static BaseActivity getActivity(CListView view) {
		return view.activity;
	}

	/** Sets the activity and reloads the list from its first page. */
	public static void setActivity(CListView view, BaseActivity activity) {
		view.activity = activity;
		// A reload starts over from page 1 with no remembered position, then loadTask runs on a
		// new thread rather than the UI thread.
		view.page = 1;
		view.lastPosition = -1;
		new Thread(view.loadTask).start();
	}

	public static String getQuery(CListView view) {
		return view.query;
	}

	public static int getCategory(CListView view) {
		return view.category;
	}

	public static int getPage(CListView view) {
		return view.page;
	}

	public static int getMaxPage(CListView view) {
		return view.maxPage;
	}

	public static void prepareLoad(CListView view) {
		// The page number moves on before the load runs, which is why isRefreshing stops reporting
		// true after the first page.
		view.page++;
	}

	public static ScreenPage getScreenPage(CListView view) {
		return view.screenPage;
	}

	public static void setScreenPage(CListView view, ScreenPage screenPage) {
		view.screenPage = screenPage;
	}

	public static ArrayList getItems(CListView view) {
		return view.items;
	}

	public static ArrayList getListItems(CListView view) {
		return view.listItems;
	}

	public static ListView getListView(CListView view) {
		return view.listView;
	}

	public static View getLoadingView(CListView view) {
		return view.loadingView;
	}

	public static Runnable getLoadTask(CListView view) {
		return view.loadTask;
	}

	public static Handler getHandler(CListView view) {
		return view.handler;
	}

	public static CardListAdapter getMainAdapter(CListView view) {
		return view.mainAdapter;
	}

	public static void setListAdapter(CListView view, CardListAdapter adapter) {
		view.mainAdapter = adapter;
	}

	public static int getLayoutId(CListView view) {
		return view.layoutId;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	public static void setLoading(CListView view, boolean loading) {
		view.loading = loading;
	}

	/** True while the first page is fetched again, whose rows replace the list's. */
	public static boolean isRefreshing(CListView view) {
		// The flag alone is not enough: with refreshing true and page 2 after prepareLoad, this
		// returns false.
		return view.refreshing && view.page == 1;
	}

	public static void setRefreshing(CListView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static void setHasMore(CListView view, boolean hasMore) {
		view.hasMore = hasMore;
	}

	public static int getLastPosition(CListView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListView view, int position) {
		view.lastPosition = position;
	}

	/** Shows the fetched screen page; may be called off the UI thread. The next load waits for its rows. */
	public static void refreshView(CListView view) {
		// maxPage is read on the caller's thread, while the list update and the clearing of
		// loading are posted to the view's thread.
		view.maxPage = view.screenPage.pageInfo.totalPages;
		view.post(new ListUpdateTask(view));
		// This is posted after ListUpdateTask, so the message queue runs the update first and
		// loading stays true until the rows are in.
		view.post(() -> view.loading = false);
	}

	public static int getSelectedPosition(CListView view) {
		// The result is -1 when no item is selected or when the selected item is not among the
		// current tabs.
		return view.actionItems.indexOf(view.selectedItem);
	}

	public static void setSelectedItem(CListView view, ActionItem item) {
		view.selectedItem = item;
	}

	/** Runs the selected action and moves the tab highlight to it. */
	public static void notifyItemClicked(CListView view, BaseActivity activity) {
		((BaseAdapter) view.actionList.getAdapter()).notifyDataSetChanged();
		// The tabs are told to redraw before the action runs. The action is run on the activity
		// passed in, not on the stored one.
		ActionDispatcher.runAction(activity, view.selectedItem, null);
	}

	public static void setActionItems(CListView view, ArrayList actionItems) {
		view.setActionItems(actionItems);
	}

	public final void init(BaseActivity activity, ActionItem item, ScreenPage screenPage) {
		this.activity = activity;
		// The query and category are fixed here from the opening item. The load and listener
		// classes read them back through getQuery and getCategory.
		this.query = ApiClient.itemQuery(item);
		this.category = item.category;
		// The row layout is chosen once at init: uiControl 1 gives card_grid_item, and any other
		// value gives card_list_item.
		this.layoutId = item.uiControl == 1 ? R.layout.card_grid_item : R.layout.card_list_item;
		this.listView = (ListView) findViewById(R.id.clist_list);
		this.actionList = (GridView) findViewById(R.id.clist_actions);
		this.loadingView = findViewById(R.id.clist_loading);
		this.listView.setOnScrollListener(this);
		findViewById(R.id.clist_home).setOnClickListener(new ListHomeClickListener(this));
		activity.setRefreshListener(new ListLoadListener(this));
		activity.setResumeListener(new ListRefreshListener(this));
		activity.setResultListener(new ListActivityResultListener(this, item));
		this.screenPage = screenPage;
		// screenPage must be assigned before this call, because refreshView reads its
		// pageInfo.totalPages.
		refreshView(this);
	}

	/** The screen's actions as tabs; none hides the tabs. */
	public final void setActionItems(ArrayList actionItems) {
		this.actionItems = actionItems;
		actionList.setVisibility(actionItems.size() > 0 ? View.VISIBLE : View.GONE);
		// The column count is at least 1, so an empty action list, which hides the grid, still
		// gets a valid value. For example, four actions give four columns, a single row of tabs.
		actionList.setNumColumns(Math.max(1, actionItems.size()));
		// A new adapter is built on every call, so the tabs always show the list just passed in.
		actionList.setAdapter(new CListAdapter(this, activity, actionItems));
	}

	/** A failed page: the loading marks go, and the status's suggested actions are offered. */
	public final void showStatus(BaseActivity activity, ResponseStatus status) {
		loadingView.setVisibility(View.GONE);
		// refreshing is cleared here so that a later page-1 fetch starts from false. The loading
		// flag is not touched.
		refreshing = false;
		if (status.suggestActionItems.size() > 0)
			ActionDispatcher.showActionChooser(activity, status.suggestActionItems, null);
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only the three counts are passed on; the AbsListView argument is dropped.
		scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	/**
	 * Changes of scroll state are ignored, so only onScroll reaches scrollListener.
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
