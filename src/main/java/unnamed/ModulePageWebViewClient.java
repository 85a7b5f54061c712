/*
 * Drives the module page's web view. After each page finishes, it turns image loading on, clears
 * the page's loading flag, syncs cookies and starts a PageLoadTask for the URL. Each link is sent
 * either to an outside app, to the app's URL handler, or back to the web view to load.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2608000.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {
    private ModulePageView view;

    public ModulePageWebViewClient(ModulePageView view) {
        this.view = view;
    }

    public final void onPageFinished(WebView webView, String url) {
        ApiClient.log("ZhuiDebug", "onPageFinished");
        super.onPageFinished(webView, url);
        // If network images were blocked while the page loaded, they are fetched once these two
        // settings are applied.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setVisibility(View.VISIBLE);
        ModulePageView.setLoading(this.view, false);
        // Syncing writes the cookies held in memory to storage, so later requests see them.
        CookieSyncManager.getInstance().sync();
        new PageLoadTask(ModulePageView.getActivity(this.view), url, 0).start(new Object[0]);
    }

    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        ApiClient.log("ZhuiDebug", "onPageStarted:" + url);
    }

    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load instead of proceeding.
        handler.cancel();
    }

    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Mail, map and phone links are handed to other apps
        if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
            ModulePageView.getActivity(this.view).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            return true;
        }
        // Other URLs go to ApiClient.handleUrl. A true status makes this method return false, so
        // the web view loads the URL itself.
        ActionInfo urlInfo = ApiClient.handleUrl(ModulePageView.getActivity(this.view), url);
        if (urlInfo.status) {
            super.shouldOverrideUrlLoading(webView, url);
            return false;
        } else if (urlInfo.type != UrlActionType.ACTIONGROUP) {
            return true;
        } else {
            // For an action group, picture must hold an integer, and it is sent back as an
            // actionitems URL: picture "12" gives "actionitems:12". A non-numeric value throws
            // NumberFormatException.
            ApiClient.handleUrl(ModulePageView.getActivity(this.view), "actionitems:" + Integer.parseInt(urlInfo.picture));
            return true;
        }
    }
}
