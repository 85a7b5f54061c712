/*
 * Renders a DetailPage as generated HTML in a WebView and keeps its own two-stack history instead
 * of the WebView's. historyback holds the addresses shown, with the article as "" at the bottom;
 * forwardPages holds those stepped back from; and show draws whatever is on top. Link clicks go
 * through ApiClient.handleUrl. refresh refetches page CurrentPage on a new thread, and showPage
 * resets both stacks. The public fields are read and changed by the touch, menu and chrome
 * listeners, and mMenu must be set before reloadMenu is called.
 */
package cn.ralrotra.client2608000.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;

import java.util.Stack;

import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.ApiClient;
import unnamed.ApiUrlBuilder;
import unnamed.CloseMenuListener;
import unnamed.ContentChromeClient;
import unnamed.ContentDragTouchListener;
import unnamed.DetailPage;
import unnamed.ForwardClickListener;
import unnamed.LinkItem;
import unnamed.LoadCallback;
import unnamed.RefreshClickListener;
import unnamed.ShareClickListener;
import unnamed.ToggleImageMenuListener;
import unnamed.ToggleNightModeListener;
import unnamed.ToolbarDragTouchListener;
import unnamed.UrlActionType;

/**
 * An article (detail page) in a WebView: its title, source and date, its HTML and its link items,
 * shown by the "htmlshow" settings (images, night mode). Links open inside the view with their own
 * back and forward history; the floating back button and menu can be dragged, and the menu button
 * swaps them for the toolbar (forward, refresh, share). It also answers the file picker of the
 * page's upload fields (request code 1) and the activity's refresh.
 */
public class ContentShowView extends RelativeLayout implements ActivityResultCallback, LoadCallback {
	public BaseActivity context;
	public ValueCallback mUploadMessage;
	public int lastTouchY, screenHeight, CurrentPage = 1;
	public boolean touchDown, dragged;
	/** The pages shown, the article itself ("") first; back() returns to the one before. */
	public Stack historyback = new Stack();
	public View menu, goback, toolbar;
	/** The article's original address, "" when it has none. */
	public String OrgURL = "";
	public Menu mMenu;
	/** Fetches page CurrentPage again and shows it; run on a new thread. */
	public Runnable loadContent = new Runnable() {
		public void run() {
			try {
				// The fetch passes the NoOptimize setting (default 0) and a width 40 pixels less
				// than the screen width. It runs off the UI thread, so the result goes back
				// through context.handler.
				final DetailPage result = ApiClient.fetchPage(context, item.zid, item.actionId, item.sourceId,
						item.actionParam, CurrentPage, context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("NoOptimize", 0),
						"", "", context.screenWidth - 40, item, false);
				context.handler.post(new Runnable() {
					public void run() {
						// On success, the fetched page replaces the shown one and the history
						// starts over. Otherwise, the status's returnCode is shown in an alert.
						if (result.status.success)
							showPage(result);
						else
							ApiClient.showAlert(context, context.getString(R.string.tip), result.status.returnCode,
									R.drawable.dialog_icon);
					}
				});
			} catch (Exception e) {
				// An exception from the fetch is only printed, and the shown page stays as it was.
				e.printStackTrace();
			}
		}
	};
	private Stack forwardPages = new Stack();
	private ActionItem item;
	private DetailPage page;
	private WebView webView;

	public ContentShowView(Context context) {
		super(context);
		inflate(context, R.layout.view_web_page, this);
	}

	public final void init(BaseActivity activity, final ActionItem item, DetailPage page) {
		this.context = activity;
		this.item = item;
		this.screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
		this.webView = (WebView) findViewById(R.id.web_view);
		this.toolbar = findViewById(R.id.web_toolbar);
		this.goback = findViewById(R.id.web_goback);
		this.menu = findViewById(R.id.web_menu);
		findViewById(R.id.web_back).setVisibility(View.GONE);
		findViewById(R.id.web_forward).setOnClickListener(new ForwardClickListener(this));
		findViewById(R.id.web_refresh).setOnClickListener(new RefreshClickListener(this));
		findViewById(R.id.web_share).setOnClickListener(new ShareClickListener(this, item, page));
		this.goback.setOnTouchListener(new ContentDragTouchListener(this));
		this.menu.setOnTouchListener(new ToolbarDragTouchListener(this, item));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new ContentChromeClient(this, new WebChromeClient()));
		webView.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				ActionInfo info = ApiClient.handleUrl(context, url);
				// A URL that handleUrl accepts loads in this view and becomes the newest history
				// entry, and the forward pages are cleared.
				if (info.status) {
					historyback.push(url);
					forwardPages.clear();
					view.loadUrl(url);
				} else if (info.type == UrlActionType.ACTIONGROUP) {
					ApiClient.handleUrl(context, "actionitems:" + info.picture);
				}
				// This always returns true, so the WebView never follows a link by itself; every
				// load goes through the branches above.
				return true;
			}
		});
		// Touching the page puts the floating buttons back in place of the toolbar.
		webView.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				// With uiControl 1, the toolbar is left as it is.
				if (item.uiControl != 1 && toolbar.getVisibility() == View.VISIBLE) {
					toolbar.setVisibility(View.GONE);
					goback.setVisibility(View.VISIBLE);
					menu.setVisibility(View.VISIBLE);
				}
				// Returning false leaves the event to the WebView, so scrolling and taps still
				// work.
				return false;
			}
		});
		activity.setResultListener(this);
		activity.setRefreshListener(this);
		activity.setTitleBar(page.title, page.actionItems);
		showPage(page);
	}

	private void showPage(DetailPage page) {
		this.page = page;
		this.OrgURL = page.url;
		// Both stacks restart with only the article entry "", so the history of the page shown
		// before is dropped.
		historyback.clear();
		forwardPages.clear();
		historyback.push("");
		show("");
	}

	/** Shows an address of the history, "" being the article. */
	private void show(String url) {
		SharedPreferences prefs = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		// Image loading is set from ShowImg (default 1, on) on every call, so a changed setting
		// applies to the next address shown.
		webView.getSettings().setLoadsImagesAutomatically(prefs.getInt("ShowImg", 1) == 1);
		if (!url.equals("")) {
			webView.loadUrl(url);
		} else if (page.orgHtml.equals("") && page.items.size() == 0 && !page.url.equals("")) {
			webView.loadUrl(page.url);
		} else {
			// Night mode gives a #222 background with #bbb text; otherwise the page is white with
			// black text.
			boolean night = prefs.getBoolean("NightMode", false);
			StringBuilder html = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\"/>"
					+ "</head><body style=\"background:" + (night ? "#222;color:#bbb" : "#fff;color:#000") + "\"><h3>")
					.append(page.title).append("</h3><p><small>").append(page.corpTitle).append(" ")
					.append(page.corpSource).append(" ").append(page.corpAddDate).append("</small></p>")
					.append(page.orgHtml);
			for (Object o : page.items) {
				LinkItem link = (LinkItem) o;
				// A link item renders as an optional image followed by its text. The text is
				// wrapped in a link only when url is not empty, in bold when strong, and in a div
				// or span with its own colours. For example, isDiv false, strong true and a url
				// set give a span holding b holding a.
				String text = (link.imgUrl.equals("") ? "" : "<img src=\"" + link.imgUrl + "\"/>") + link.text;
				String tag = link.isDiv ? "div" : "span";
				html.append("<" + tag + " style=\"color:" + link.foreColor + ";background:" + link.bgColor + "\">")
						.append(link.strong ? "<b>" : "")
						.append(link.url.equals("") ? text : "<a href=\"" + link.url + "\">" + text + "</a>")
						.append(link.strong ? "</b>" : "").append("</" + tag + ">");
			}
			// Relative addresses in the generated HTML resolve against the base address from
			// ApiUrlBuilder.resolveBaseUrl.
			webView.loadDataWithBaseURL(ApiUrlBuilder.resolveBaseUrl(context, ""), html.append("</body></html>")
					.toString(), "text/html", "utf-8", null);
		}
	}

	public void back() {
		// The current entry moves to forwardPages and the one beneath it is shown. For example,
		// ["", a, b] becomes ["", a], with b ready for forward.
		forwardPages.push(historyback.pop());
		show((String) historyback.peek());
	}

	public void forward() {
		// With nothing to go forward to, this does nothing.
		if (!forwardPages.isEmpty()) {
			historyback.push(forwardPages.pop());
			show((String) historyback.peek());
		}
	}

	public void refresh() {
		// Every call starts its own thread, which fetches the page with the current CurrentPage.
		new Thread(loadContent).start();
	}

	/** The header's refresh and a child page's reload result. */
	public void onAction() {
		refresh();
	}

	/** The options menu: images on or off, day or night, the original page when there is one, close. */
	public void reloadMenu(boolean hasOrgUrl) {
		SharedPreferences prefs = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		// The menu is rebuilt from scratch on each call, so its labels follow the current
		// settings.
		mMenu.clear();
		// ShowImg 0 gives the loadimage label and any other value gives hideimage; NightMode true
		// gives nightmode and false gives daymode.
		mMenu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.loadimage : R.string.hideimage)
				.setOnMenuItemClickListener(new ToggleImageMenuListener(this));
		mMenu.add(prefs.getBoolean("NightMode", false) ? R.string.nightmode : R.string.daymode)
				.setOnMenuItemClickListener(new ToggleNightModeListener(this));
		// The browser entry carries an ACTION_VIEW intent for OrgURL, so the menu starts it
		// without a click listener.
		if (hasOrgUrl)
			mMenu.add(R.string.viewInBrowser).setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(OrgURL)));
		mMenu.add(R.string.dialog_close).setOnMenuItemClickListener(new CloseMenuListener(this));
	}

	public void handleResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with a pending callback is answered. A cancelled pick or a result
		// with no data reports null.
		if (requestCode == 1 && mUploadMessage != null) {
			mUploadMessage.onReceiveValue(data != null && resultCode == Activity.RESULT_OK ? data.getData() : null);
			// The callback is dropped after one answer, so later results with code 1 are ignored
			// until a new chooser sets it.
			mUploadMessage = null;
		}
	}
}
