/*
 * Hosts a module page made of a scroll view, a WebView and a ModulePageLayout, and drives its
 * loading through helper runnables and callbacks that each receive this view. init binds the child
 * views, configures the WebView, creates the progress dialog, posts a ModulePageLoadRunnable on
 * workHandler, and registers resume, title-bar reload and refresh callbacks on the activity. A
 * full reload goes through startLoading, which runs loadTask on a new thread. The public static
 * accessors read and write the private state for any code holding a view reference; the loading
 * flag, pageData and the action item list are shared this way.
 */
package cn.ralrotra.client2608000.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.component.ModulePageLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageFetchRunnable;
import unnamed.ModulePageInitCallback;
import unnamed.SuggestedActionClickListener;
import unnamed.ModulePageLoadRunnable;
import unnamed.ModulePageRefreshCallback;
import unnamed.ModulePageReloadCallback;
import unnamed.ModulePageWebViewClient;
import unnamed.ResponseStatus;

public class ModulePageView extends LinearLayout {
	private BaseActivity activity;
	private int pageType;
	private String pageTitle;
	private ModulePage pageData;
	private ScrollView scrollView;
	private WebView webView;
	private ModulePageLayout pageLayout;
	/**
	 * Both handlers use the no-argument constructor, so each posts to the looper of the thread
	 * that constructs the view.
	 */
	private Handler mainHandler = new Handler();
	private Handler workHandler = new Handler();
	private boolean loading = false;
	/**
	 * Raw list of ActionItem objects that submitItems hands to the title bar; its elements are
	 * cast to ActionItem there.
	 */
	private ArrayList items = new ArrayList();
	private LoadingDialog progressDialog;
	/**
	 * One Runnable instance is reused by every startLoading call, each time on a fresh thread.
	 */
	private Runnable loadTask = new ModulePageFetchRunnable(this);

	public static ModulePage setPageData(ModulePageView view, ModulePage pageData) {
		view.pageData = pageData;
		return pageData;
	}

	public static void submitItems(ModulePageView view) {
		// make sure the list holds one item of type 102
		int count = 0;
		// For a list holding types 101 and 205 the count stays 0, so a new 102 item is appended
		// and the title bar gets three entries; a later call finds the count at 1 and adds
		// nothing, and the list is never cleared.
		for (int i = 0; i < view.items.size(); i++) {
			count = ((ActionItem) view.items.get(i)).buttonType == 102 ? count + 1 : count;
		}
		if (count == 0) {
			ActionItem actionItem = new ActionItem();
			actionItem.buttonType = 102;
			view.items.add(actionItem);
		}
		// The title argument is null, so only the item list is passed to the title bar.
		view.activity.setTitleBar(null, view.items);
	}

	public static boolean setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static void startLoading(ModulePageView view) {
		// The flag is only read here and must be set through setLoading; progressDialog is created
		// in init, so init must run before this.
		if (!view.loading) {
			view.progressDialog.show();
			// Existing content is cleared before the fetch thread starts, so the layout stays
			// empty until new content is added.
			view.pageLayout.removeAllViews();
			new Thread(view.loadTask).start();
		}
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static ModulePage getPageData(ModulePageView view) {
		return view.pageData;
	}

	public static ScrollView getScrollView(ModulePageView view) {
		return view.scrollView;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static ModulePageLayout getPageLayout(ModulePageView view) {
		return view.pageLayout;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static int getPageType(ModulePageView view) {
		return view.pageType;
	}

	public static String getPageTitle(ModulePageView view) {
		return view.pageTitle;
	}

	public static Handler getWorkHandler(ModulePageView view) {
		return view.workHandler;
	}

	public static void postInitialLoad(ModulePageView view) {
		view.postLoad();
	}

	public static LoadingDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(ModulePageView view) {
		return view.loadTask;
	}

	public static Handler getMainHandler(ModulePageView view) {
		return view.mainHandler;
	}

	public ModulePageView(Context context) {
		super(context);
		inflate(context, R.layout.view_page_search, this);
	}

	public final void init(BaseActivity activity, ActionItem actionItem,
			ModulePage pageData) {
		this.activity = activity;
		// The page type and title come from the action item's dynaId and actionParam fields.
		this.pageType = actionItem.dynaId;
		this.pageTitle = actionItem.actionParam;
		this.pageData = pageData;

		this.scrollView = (ScrollView) findViewById(R.id.search_scrollview);
		this.pageLayout = (ModulePageLayout) findViewById(R.id.search_content);
		this.webView = (WebView) findViewById(R.id.weibo_result_win);

		// JavaScript, DOM storage and database are enabled; form data and password saving, zoom,
		// multiple windows and script-opened windows are disabled; cached content is preferred
		// over the network and network images are blocked.
		webView.setBackgroundColor(this.getResources().getColor(R.color.clear));
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setSavePassword(false);
		webView.setScrollBarStyle(ScrollView.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.setInitialScale(100);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
		webView.getSettings().setSupportMultipleWindows(false);

		webView.getSettings().setUseWideViewPort(false);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		webView.getSettings().setBlockNetworkImage(true);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.requestFocusFromTouch();
		webView.requestFocus(View.FOCUS_DOWN);

		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// Downloads and page navigation are handed to helper objects that receive this view.
		webView.setDownloadListener(new ModulePageDownloadListener(this));

		webView.setWebViewClient(new ModulePageWebViewClient(this));
		
		progressDialog = LoadingDialog.show(this.activity);

		// The first load is posted rather than run inline, so it runs on a later turn of the
		// handler's looper, not inside init.
		postLoad();
		this.activity.setResumeListener(new ModulePageInitCallback(this));
		this.activity.titleBar.setOnReload(new ModulePageRefreshCallback(this));
		this.activity.setRefreshListener(new ModulePageReloadCallback(this));
	}

	private void postLoad() {
		workHandler.post(new ModulePageLoadRunnable(this));
	}
	
	public final void showItemDialog(Context context,
			ResponseStatus responseStatus) {
		// The size is the suggestion count plus one for cancel, plus one more for retry unless
		// noRetry. With 2 suggestions and noRetry false the length is 4: indices 0 and 1 hold
		// suggestions, 2 retry and 3 cancel; with noRetry true the length is 3 and index 2 is
		// cancel.
		int count = responseStatus.suggestActionItems.size() + 1;
		CharSequence names[] = new CharSequence[responseStatus.noRetry?count:count+1];
		for (int i = 0; i < responseStatus.suggestActionItems.size(); i++) {
			ActionItem actionItem = (ActionItem) responseStatus.suggestActionItems
					.get(i);
			names[i] = actionItem.actionName;
		}
		
		if(!responseStatus.noRetry) {
			names[names.length-2] = context.getString(R.string.retry);
		}
		names[names.length-1] = context.getString(R.string.cancel);
		
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setTitle(context.getString(R.string.bad_response)
				+ ":" + responseStatus.returnCode);
		alert.setIcon(R.drawable.notification_icon);
		// The listener gets the same names array and status used to build the list.
		alert.setItems(names,
				new SuggestedActionClickListener(this,responseStatus,context,names));
		// Any exception while creating or showing the dialog is ignored, so the dialog simply does
		// not appear.
		try {
			alert.create().show();
		} catch (Exception ex) {
		}
	}
}
