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

  HtmlWebViewClient(HtmlModeInitRunnable paramHtmlModeInitRunnable)
  {
    this.parent = paramHtmlModeInitRunnable;
  }

  @Override
  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    paramSslErrorHandler.cancel();
  }

  @Override
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    this.parent.host.activity.handler.post(new ErrorToastRunnable(this, paramString1));
  }

  @Override
  public final void doUpdateVisitedHistory(WebView paramWebView, String paramString, boolean paramBoolean)
  {
    if ((paramString.indexOf("Jump.aspx?") < 0) || (!paramString.startsWith(ApiUrlBuilder.resolveBaseUrl(paramWebView.getContext(), ""))))
      this.parent.host.activity.history.push(new HistoryItem(paramString, false, true));
  }

  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    paramWebView.getSettings().setBlockNetworkImage(false);
    if (!this.parent.host.activity.webModeInfo.fullScreen)
    {
      if (paramWebView.getTitle() != null)
        this.parent.host.activity.setTitle(Html.fromHtml(paramWebView.getTitle()));
      else
        this.parent.host.activity.setTitle(R.string.str_notitle);
      this.parent.host.activity.titleSuffix = paramWebView.getTitle();
    }
    CookieSyncManager.getInstance().sync();
    new PageLoadTask(this.parent.host.activity, paramString, 0).start(new Object[0]);
    super.onPageFinished(paramWebView, paramString);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    boolean bool;
    ActionInfo localActionInfo = ApiClient.handleUrl(this.parent.host.activity, paramString);
    if (localActionInfo.status)
    {
      super.shouldOverrideUrlLoading(paramWebView, paramString);
      bool = false;
    }
    else if (localActionInfo.type == UrlActionType.ACTIONGROUP)
    {
      int i = Integer.parseInt(localActionInfo.picture);
      ApiClient.handleUrl(this.parent.host.activity, "actionitems:" + i);
      bool = true;
    }
    else
    {
      bool = true;
    }
    return bool;
  }
}
