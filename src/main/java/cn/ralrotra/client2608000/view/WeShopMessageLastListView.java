/*
 * Lists conversations page by page. This view owns the paging state: pageIndex, the loading flag,
 * the latest ConversationList, the list of rows shown and a ListPageCache. It exposes that state
 * through static accessors to helper objects: a MessageLoadTask started on a new thread in init, a
 * ScrollLoadListener fed from onScroll, a MessageListRefresher posted to the Handler, and a result
 * listener registered on the activity. startLoading and showLoadedPage bracket each load: the
 * first sets loading and advances pageIndex, the second clears loading and posts the refresh.
 */
package cn.ralrotra.client2608000.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.MessageListResultListener;
import unnamed.ConversationList;
import unnamed.DismissMessageDialogListener;
import unnamed.ListPageCache;
import unnamed.MessageListAdapter;
import unnamed.MessageListRefresher;
import unnamed.MessageLoadTask;
import unnamed.ScrollCallback;
import unnamed.ScrollLoadListener;

/**
 * My conversations, the latest message of each: pages of 20, the next one at the list end, and a
 * reload from page 1 when a conversation opened from here returns 60235.
 */
public class WeShopMessageLastListView extends LinearLayout implements AbsListView.OnScrollListener {
	private BaseActivity activity;
	/**
	 * Bound to the constructing thread, so a refresh posted from the loading thread runs there.
	 */
	private Handler handler = new Handler();
	private ListView listView;
	private View loadingView;
	private MessageListAdapter adapter;
	/**
	 * The helpers fill this list; getMessageList returns this same instance, not a copy.
	 */
	private ArrayList messageList = new ArrayList();
	private ListPageCache pageCache = new ListPageCache();
	/**
	 * Null until a load stores an answer.
	 */
	private ConversationList result;
	private Runnable loadTask = new MessageLoadTask(this);
	private ScrollCallback scrollListener = new ScrollLoadListener(this);
	/**
	 * parseFormat reads full year-to-minute times, and displayFormat writes only month, day, hour
	 * and minute.
	 */
	private SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private SimpleDateFormat displayFormat = new SimpleDateFormat("MM-dd HH:mm");
	/**
	 * Starts at 1; startLoading adds one for each further page.
	 */
	private int pageIndex = 1;
	/**
	 * Set by startLoading and cleared by showLoadedPage, so callers that check isLoading first
	 * start only one load at a time.
	 */
	private boolean loading;

	public static BaseActivity getActivity(WeShopMessageLastListView view) {
		return view.activity;
	}

	public static MessageListAdapter getAdapter(WeShopMessageLastListView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopMessageLastListView view, MessageListAdapter adapter) {
		view.adapter = adapter;
	}

	public static SimpleDateFormat getParseFormat(WeShopMessageLastListView view) {
		return view.parseFormat;
	}

	public static SimpleDateFormat getDisplayFormat(WeShopMessageLastListView view) {
		return view.displayFormat;
	}

	public static View getLoadingView(WeShopMessageLastListView view) {
		return view.loadingView;
	}

	public static Handler getHandler(WeShopMessageLastListView view) {
		return view.handler;
	}

	public static List getMessageList(WeShopMessageLastListView view) {
		return view.messageList;
	}

	public static ListView getListView(WeShopMessageLastListView view) {
		return view.listView;
	}

	public static Runnable getLoadTask(WeShopMessageLastListView view) {
		return view.loadTask;
	}

	public static ConversationList getResult(WeShopMessageLastListView view) {
		return view.result;
	}

	public static void setResult(WeShopMessageLastListView view, ConversationList result) {
		view.result = result;
	}

	public static ListPageCache getPageCache(WeShopMessageLastListView view) {
		return view.pageCache;
	}

	public static int getPageCount(WeShopMessageLastListView view) {
		// Requires result to be set, since it is null until a load stores one.
		return view.result.pageInfo.totalPages;
	}

	public static int getPageIndex(WeShopMessageLastListView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopMessageLastListView view, int pageIndex) {
		view.pageIndex = pageIndex;
	}

	public static boolean isLoading(WeShopMessageLastListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageLastListView view, boolean loading) {
		view.loading = loading;
	}

	/** Marks a load of the next page as started. */
	public static void startLoading(WeShopMessageLastListView view) {
		view.loading = true;
		// Example: once page 1 is shown, startLoading raises pageIndex to 2, so a fetch that reads
		// pageIndex then asks for page 2.
		view.pageIndex++;
	}

	/** Called from the loading thread once a page came: the list shows it (or stays empty). */
	public static void showLoadedPage(WeShopMessageLastListView view) {
		// Cleared on the loading thread before the refresh is posted.
		view.loading = false;
		// Moves the list update onto the Handler's thread, because Android views may be changed
		// only on the UI thread.
		view.handler.post(new MessageListRefresher(view));
	}

	public static void showError(WeShopMessageLastListView view, Context context, String message) {
		// The neutral button passes this view to DismissMessageDialogListener.
		new AlertDialog.Builder(context).setIcon(R.drawable.notification_icon).setTitle(R.string.bad_response)
				.setMessage(message).setNeutralButton(R.string.cancel, new DismissMessageDialogListener(view)).show();
	}

	public WeShopMessageLastListView(Context context) {
		super(context);
		inflate(context, R.layout.view_page_weshop_lastmessage, this);
	}

	public final void init(BaseActivity activity) {
		this.activity = activity;
		this.activity.setTitleBar(activity.getString(R.string.message_title), null);
		this.listView = (ListView) findViewById(R.id.message_list);
		// Inflated without a parent and added as a footer that cannot be selected, before any
		// adapter is set; older ListView versions require footers to be added before the adapter.
		this.loadingView = LayoutInflater.from(activity).inflate(R.layout.list_footer_loading, null);
		this.listView.addFooterView(this.loadingView, null, false);
		// The empty view appears only once an adapter reports zero rows, and init sets no adapter.
		this.listView.setEmptyView(findViewById(R.id.message_empty));
		this.listView.setOnScrollListener(this);
		// Activity results reach this view through MessageListResultListener.
		this.activity.setResultListener(new MessageListResultListener(this));
		// The first load runs on a new thread, using the same Runnable instance that getLoadTask
		// returns.
		new Thread(this.loadTask).start();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only the first visible position, the visible count and the total are passed on;
		// ScrollLoadListener decides from these whether to load.
		this.scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
