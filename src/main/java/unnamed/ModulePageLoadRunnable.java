/*
 * Renders fetched module page data in one of two ways. Non-empty HTML goes into the web view.
 * Otherwise the native scroll view is shown, with an optional background color and image, and the
 * page layout is filled. Either way the page then submits its items.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.ModulePageView;

public final class ModulePageLoadRunnable implements Runnable {
    private ModulePageView view;

    public ModulePageLoadRunnable(ModulePageView view) {
        this.view = view;
    }

    public final void run() {
        // orgHtml must be non-null here, and an empty string selects the native layout.
        if (!ModulePageView.getPageData(this.view).orgHtml.equals("")) {
            ModulePageView.getScrollView(this.view).setVisibility(View.GONE);
            ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
            // Relative references inside the HTML resolve against the base URL that ApiUrlBuilder
            // returns.
            ModulePageView.getWebView(this.view).loadDataWithBaseURL(ApiUrlBuilder.resolveBaseUrl(ModulePageView.getActivity(this.view), ""), ModulePageView.getPageData(this.view).orgHtml, "text/html", "utf-8", "");
        } else {
            ModulePageView.getWebView(this.view).setVisibility(View.GONE);
            ModulePageView.getScrollView(this.view).setVisibility(View.VISIBLE);
            // A color of 0 is skipped, so the scroll view then keeps its current background.
            if (ModulePageView.getPageData(this.view).bgColor != 0) {
                ModulePageView.getScrollView(this.view).setBackgroundColor(ModulePageView.getPageData(this.view).bgColor);
            }
            if (!(ModulePageView.getPageData(this.view).bgImg == null || ModulePageView.getPageData(this.view).bgImg.equals(""))) {
                // The loader is started with execute and not awaited, so the layout below is
                // filled without waiting for the image.
                new BackgroundLoader(ModulePageView.getActivity(this.view), ModulePageView.getScrollView(this.view), ModulePageView.getPageData(this.view).bgImg).execute(new Object[0]);
            }
            ModulePageView.getPageLayout(this.view).load(ModulePageView.getPageData(this.view), ModulePageView.getActivity(this.view));
            // Loading is cleared here only on the native path. On the HTML path the web view
            // client clears it when the page finishes.
            ModulePageView.setLoading(this.view, false);
        }
        ModulePageView.submitItems(this.view);
    }
}
