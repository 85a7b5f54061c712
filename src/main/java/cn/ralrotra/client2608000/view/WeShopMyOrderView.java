/*
 * Lists orders page by page. This view holds the paging state and exposes it through static
 * accessors to OrderLoadRunnable, MyOrderScrollListener, OrderListRefresher and
 * OrderActivityResultListener. init sets the adapter at once, over the shared orderList and
 * pageCache. The first page comes from outside through setOrderPage, which stores it, sets the
 * title and posts a refresh. nextPage only advances pageIndex and leaves the loading flag to its
 * callers.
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

import java.util.ArrayList;

import unnamed.DismissOrderDialogListener;
import unnamed.GoHomeClickListener;
import unnamed.ListPageCache;
import unnamed.MyOrderScrollListener;
import unnamed.OpenHomeClickListener;
import unnamed.OrderActivityResultListener;
import unnamed.OrderListAdapter;
import unnamed.OrderListRefresher;
import unnamed.OrderLoadRunnable;
import unnamed.ScrollCallback;
import unnamed.TidOrderPage;

/**
 * My orders in one state (the opening item's "FilterType=N"): pages of 20, the next one at the
 * list end, and a reload from page 1 when a screen opened from here returns 60235.
 */
public class WeShopMyOrderView extends LinearLayout implements AbsListView.OnScrollListener {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private ListView listView;
	private View loadingView;
	private OrderListAdapter adapter;
	/**
	 * The adapter is built over this same list, so rows added to it appear after the adapter is
	 * notified.
	 */
	private ArrayList orderList = new ArrayList();
	private ListPageCache pageCache = new ListPageCache();
	/**
	 * Null until setOrderPage or a load stores a page.
	 */
	private TidOrderPage orderResponse;
	private Runnable loadRunnable = new OrderLoadRunnable(this);
	private ScrollCallback scrollListener = new MyOrderScrollListener(this);
	/**
	 * Starts at 1; nextPage adds one for each further page.
	 */
	private int pageIndex = 1;
	/**
	 * Saved and read only through its static accessors.
	 */
	private int lastScrollPosition;
	private boolean loading;

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static OrderListAdapter getAdapter(WeShopMyOrderView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopMyOrderView view, OrderListAdapter adapter) {
		view.adapter = adapter;
	}

	public static Handler getHandler(WeShopMyOrderView view) {
		return view.handler;
	}

	public static int getLastScrollPosition(WeShopMyOrderView view) {
		return view.lastScrollPosition;
	}

	public static void setLastScrollPosition(WeShopMyOrderView view, int position) {
		view.lastScrollPosition = position;
	}

	public static ListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}

	public static Runnable getLoadRunnable(WeShopMyOrderView view) {
		return view.loadRunnable;
	}

	public static View getLoadingView(WeShopMyOrderView view) {
		return view.loadingView;
	}

	public static ArrayList getOrderList(WeShopMyOrderView view) {
		return view.orderList;
	}

	public static TidOrderPage getOrderResponse(WeShopMyOrderView view) {
		return view.orderResponse;
	}

	public static void setOrderResponse(WeShopMyOrderView view, TidOrderPage orderResponse) {
		view.orderResponse = orderResponse;
	}

	public static ListPageCache getPageCache(WeShopMyOrderView view) {
		return view.pageCache;
	}

	public static int getPageCount(WeShopMyOrderView view) {
		// Requires orderResponse to be set, since it is null before the first page.
		return view.orderResponse.pageInfo.totalPages;
	}

	public static int getPageIndex(WeShopMyOrderView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopMyOrderView view, int pageIndex) {
		view.pageIndex = pageIndex;
	}

	public static void nextPage(WeShopMyOrderView view) {
		// Example: after page 1, this makes pageIndex 2 without touching the loading flag.
		view.pageIndex++;
	}

	/** The extra text of a confirmed row action: none. */
	public static String getActionExtra(WeShopMyOrderView view) {
		return "";
	}

	public static boolean isLoading(WeShopMyOrderView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
	}

	/** Called from the loading thread: the fetched page is shown on the UI thread. */
	public static void postRefresh(WeShopMyOrderView view) {
		// Posts a new OrderListRefresher on each call, so the list update runs on the Handler's
		// thread whichever thread calls this.
		view.handler.post(new OrderListRefresher(view));
	}

	public static void showMessage(WeShopMyOrderView view, Context context, String message) {
		// The neutral button passes this view to DismissOrderDialogListener.
		new AlertDialog.Builder(context).setIcon(R.drawable.notification_icon).setTitle(R.string.bad_response)
				.setMessage(message).setNeutralButton(R.string.cancel, new DismissOrderDialogListener(view)).show();
	}

	public WeShopMyOrderView(Context context) {
		super(context);
		inflate(context, R.layout.view_page_weshop_myorder, this);
	}

	public final void init(BaseActivity activity) {
		this.activity = activity;
		this.listView = (ListView) findViewById(R.id.order_list);
		this.loadingView = LayoutInflater.from(activity).inflate(R.layout.list_footer_loading, null);
		// Added as a footer that cannot be selected, before setAdapter below; older ListView
		// versions require footers to be added before the adapter.
		this.listView.addFooterView(this.loadingView, null, false);
		this.listView.setEmptyView(findViewById(R.id.order_empty));
		// The scroll callbacks start arriving once the list is shown, and they are forwarded to
		// MyOrderScrollListener.
		this.listView.setOnScrollListener(this);
		// An empty list until the first page comes; a reload to no orders then empties it.
		this.adapter = new OrderListAdapter(this, activity, this.pageCache, this.orderList);
		this.listView.setAdapter(this.adapter);
		findViewById(R.id.order_go_home).setOnClickListener(new GoHomeClickListener(this));
		findViewById(R.id.order_home).setOnClickListener(new OpenHomeClickListener(this));
		// Activity results reach this view through OrderActivityResultListener.
		this.activity.setResultListener(new OrderActivityResultListener(this));
	}

	/** Shows the first page, fetched by ActionTask. */
	public void setOrderPage(TidOrderPage page) {
		// Stored first, because the posted refresh and getPageCount both read orderResponse.
		this.orderResponse = page;
		// The title comes from the page, so the title bar is not set until the first page arrives.
		this.activity.setTitleBar(page.title, null);
		// Even when called on the UI thread, this defers the list update to a later turn of the
		// Handler.
		postRefresh(this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only the first visible position, the visible count and the total are passed to
		// MyOrderScrollListener.
		this.scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
