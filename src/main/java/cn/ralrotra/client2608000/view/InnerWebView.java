/*
 * Loads page.url into a WebView and leaves history to the WebView itself; the back, forward and
 * reload buttons and the touch and drag listeners act on the public fields. Every link passes
 * through ApiClient.handleUrl, which decides whether the WebView follows it, and every finished
 * page sets the forward icon from canGoForward. The activity's result listener answers the file
 * chooser through mUploadMessage, and its resume listener gets OrgTitle, the page title taken at
 * init.
 */
package cn.ralrotra.client2608000.view;

import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;

import java.util.Stack;

import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.WebBackClickListener;
import unnamed.DetailPage;
import unnamed.DownloadStartListener;
import unnamed.FileChooserResultListener;
import unnamed.GoForwardClickListener;
import unnamed.OrgTitleCallback;
import unnamed.ReloadClickListener;
import unnamed.UrlActionType;
import unnamed.WebChromeClientImpl;
import unnamed.WebToolbarDragTouchListener;
import unnamed.WebViewBackTouchListener;
import unnamed.WebViewTouchListener;

/**
 * A link page (actionType 3): the page's URL in a WebView with back, forward and reload, file
 * uploads and downloads after a question; the header shows the page title on each resume. App
 * URLs of the page run their actions. The floating back button and menu can be dragged.
 */
public class InnerWebView extends RelativeLayout {
	public BaseActivity context;
	public WebView webView;
	public ImageView forward;
	/** Kept empty: the WebView's own history decides the forward icon. */
	public Stack historyforward = new Stack();
	public ValueCallback mUploadMessage;
	public View menu, goback, toolbar;
	public int screenHeight, lastTouchY;
	public boolean touchDown, dragged;
	public float downX, moveX;
	public String OrgTitle;

	public InnerWebView(Context context) {
		super(context);
		inflate(context, R.layout.view_web_page, this);
	}

	public final void init(BaseActivity activity, ActionItem item, DetailPage page) {
		this.context = activity;
		this.OrgTitle = page.title;
		this.screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
		this.webView = (WebView) findViewById(R.id.web_view);
		this.forward = (ImageView) findViewById(R.id.web_forward);
		this.toolbar = findViewById(R.id.web_toolbar);
		this.goback = findViewById(R.id.web_goback);
		this.menu = findViewById(R.id.web_menu);
		// The share button is hidden and gets no listener.
		findViewById(R.id.web_share).setVisibility(View.GONE);
		findViewById(R.id.web_back).setOnClickListener(new WebBackClickListener(this));
		forward.setOnClickListener(new GoForwardClickListener(this));
		findViewById(R.id.web_refresh).setOnClickListener(new ReloadClickListener(this));
		goback.setOnTouchListener(new WebViewBackTouchListener(this));
		menu.setOnTouchListener(new WebToolbarDragTouchListener(this, item));
		webView.setOnTouchListener(new WebViewTouchListener(this, item));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClientImpl(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadStartListener(this));
		webView.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				ActionInfo info = ApiClient.handleUrl(context, url);
				// An action-group link is passed back to handleUrl as "actionitems:" followed by
				// info.picture, whatever status says.
				if (info.type == UrlActionType.ACTIONGROUP)
					ApiClient.handleUrl(context, "actionitems:" + info.picture);
				// Returning false lets the WebView load the URL itself when handleUrl accepts it.
				// Otherwise the load is cancelled here.
				return !info.status;
			}

			public void onPageFinished(WebView view, String url) {
				// This is set after every finished load, so the icon is on only while the WebView
				// has a page to go forward to.
				forward.setImageResource(view.canGoForward() ? R.drawable.ic_forward_on : R.drawable.ic_forward_off);
			}
		});
		activity.setResultListener(new FileChooserResultListener(this));
		activity.setResumeListener(new OrgTitleCallback(this));
		// The first load starts only after every listener and client is in place, so its links and
		// downloads go through them.
		webView.loadUrl(page.url);
	}
}
