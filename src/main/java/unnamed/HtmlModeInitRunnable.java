/*
 * Sets up the HTML-mode screen of the activity and loads its start page. It takes the URL from the
 * activity's web-mode info, looks up the toolbar and its buttons and stores them on the activity.
 * It then wires their listeners or hides them, depending on whether the toolbar is to be shown.
 * Next it configures the web view, attaches the chrome client, web view client, touch and download
 * listeners and a JavaScript bridge, and finally loads the URL. The listeners reach the activity
 * and its web view through this object's host field, and the web view field they use is assigned
 * here.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2608000.HtmlModeActivity;
import cn.ralrotra.client2608000.JavascriptInterface;

final class HtmlModeInitRunnable
  implements Runnable
{
  final StartupAdRunnable host;

  HtmlModeInitRunnable(StartupAdRunnable host)
  {
    this.host = host;
  }

  @Override
  public final void run()
  {
    this.host.activity.title = "";
    // The start URL is copied from the web-mode info, so later code reads it from the activity's
    // url field.
    this.host.activity.url = this.host.activity.webModeInfo.uri;
    HtmlModeActivity.setToolbar(this.host.activity, (LinearLayout)this.host.activity.findViewById(R.id.html_toolbar));
    HtmlModeActivity.setBackButton(this.host.activity, (ImageView)this.host.activity.findViewById(R.id.html_back));
    HtmlModeActivity.setForwardButton(this.host.activity, (ImageView)this.host.activity.findViewById(R.id.html_forward));
    HtmlModeActivity.setMenuButton(this.host.activity, (ImageView)this.host.activity.findViewById(R.id.html_menu));
    HtmlModeActivity.setRefreshButton(this.host.activity, (ImageView)this.host.activity.findViewById(R.id.html_refresh));
    HtmlModeActivity.setCloseButton(this.host.activity, (ImageView)this.host.activity.findViewById(R.id.html_close));
    HtmlModeActivity.setHomeButton(this.host.activity, (ImageView)this.host.activity.findViewById(R.id.html_home));
    // The home button stays hidden whether or not the toolbar is shown.
    HtmlModeActivity.getHomeButton(this.host.activity).setVisibility(View.GONE);
    if (this.host.activity.webModeInfo.showToolBar)
    {
      HtmlModeActivity.getBackButton(this.host.activity).setOnClickListener(new BackClickListener(this));
      HtmlModeActivity.getForwardButton(this.host.activity).setOnClickListener(new ForwardClickListener(this));
      HtmlModeActivity.getRefreshButton(this.host.activity).setOnClickListener(new RefreshClickListener(this));
      HtmlModeActivity.getCloseButton(this.host.activity).setOnClickListener(new BackClickListener2(this));
      HtmlModeActivity.getCloseButton(this.host.activity).setOnTouchListener(new CloseButtonTouchListener(this));
      HtmlModeActivity.getMenuButton(this.host.activity).setOnTouchListener(new MenuButtonTouchListener(this));
    }
    else
    {
      // Without the toolbar, the close and menu buttons are hidden as well. The web view's touch
      // listener leaves them alone, because it first checks showToolBar.
      HtmlModeActivity.getCloseButton(this.host.activity).setVisibility(View.GONE);
      HtmlModeActivity.getMenuButton(this.host.activity).setVisibility(View.GONE);
      HtmlModeActivity.getToolbar(this.host.activity).setVisibility(View.GONE);
    }
    this.host.activity.webView = ((WebView)this.host.activity.findViewById(R.id.html_webview));
    this.host.activity.webView.getSettings().setJavaScriptEnabled(true);
    this.host.activity.webView.getSettings().setSaveFormData(false);
    this.host.activity.webView.getSettings().setSavePassword(false);
    this.host.activity.webView.getSettings().setSupportZoom(false);
    this.host.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    this.host.activity.webView.requestFocus(View.FOCUS_DOWN);
    this.host.activity.webView.getSettings().setDatabaseEnabled(true);
    this.host.activity.webView.getSettings().setDomStorageEnabled(true);
    this.host.activity.webView.setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
    this.host.activity.webView.setOnTouchListener(new ShowMenuTouchListener(this));
    this.host.activity.webView.setDownloadListener(new ImageDownloadListener(this));
    this.host.activity.webView.getSettings().setSupportMultipleWindows(false);
    this.host.activity.webView.getSettings().setUseWideViewPort(true);
    this.host.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    this.host.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    // The bridge object is exposed to page scripts under the name zhuievent, so pages call into
    // the activity through that name.
    this.host.activity.webView.addJavascriptInterface(new JavascriptInterface(this.host.activity), "zhuievent");
    this.host.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
    // Network images are blocked for the first load, and HtmlWebViewClient.onPageFinished lifts
    // the block, so text can show before images arrive.
    this.host.activity.webView.getSettings().setBlockNetworkImage(true);
    this.host.activity.webView.loadUrl(this.host.activity.url);
    ApiClient.logDebug("AppDebug", this.host.activity.url);
  }
}
