/*
 * Reacts to page events in the HTML-mode web view. It records visited URLs in the activity's
 * history and updates the title when a page finishes, then starts a PageLoadTask. Load errors are
 * reported as a toast. ApiClient decides whether a clicked link loads in the view or is handled by
 * the app.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class HtmlWebViewClient extends WebViewClient
{
  final HtmlModeInitRunnable parent;

  HtmlWebViewClient(HtmlModeInitRunnable parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    // A page with an SSL certificate error is never loaded, because the handler cancels the
    // request.
    handler.cancel();
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    this.parent.host.activity.handler.post(new ErrorToastRunnable(this, description));
  }

  @Override
  public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
  {
    // A URL is recorded unless it is both a Jump.aspx link and under the app's own base URL. For
    // example, base/Jump.aspx?x is skipped, while a Jump.aspx link on another host is kept.
    if ((url.indexOf("Jump.aspx?") < 0) || (!url.startsWith(ApiUrlBuilder.resolveBaseUrl(view.getContext(), ""))))
      this.parent.host.activity.history.push(new HistoryItem(url, false, true));
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    // Lifts the image block set during setup, so images load once the page is done.
    view.getSettings().setBlockNetworkImage(false);
    if (!this.parent.host.activity.webModeInfo.fullScreen)
    {
      if (view.getTitle() != null)
        this.parent.host.activity.setTitle(Html.fromHtml(view.getTitle()));
      else
        this.parent.host.activity.setTitle(R.string.str_notitle);
      this.parent.host.activity.titleSuffix = view.getTitle();
    }
    CookieSyncManager.getInstance().sync();
    new PageLoadTask(this.parent.host.activity, url, 0).start(new Object[0]);
    super.onPageFinished(view, url);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    boolean handled;
    ActionInfo actionInfo = ApiClient.handleUrl(this.parent.host.activity, url);
    // A true status lets the WebView load the URL itself. An action group is expanded into an
    // actionitems: URL built from the picture field parsed as an integer. Every other case is
    // consumed by the app.
    if (actionInfo.status)
    {
      super.shouldOverrideUrlLoading(view, url);
      handled = false;
    }
    else if (actionInfo.type == UrlActionType.ACTIONGROUP)
    {
      ApiClient.handleUrl(this.parent.host.activity, "actionitems:" + Integer.parseInt(actionInfo.picture));
      handled = true;
    }
    else
    {
      handled = true;
    }
    return handled;
  }
}
