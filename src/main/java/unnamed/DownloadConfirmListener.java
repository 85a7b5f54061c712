package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2608000.view.ModulePageView;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private ModulePageDownloadListener owner;
    private String url;

    DownloadConfirmListener(ModulePageDownloadListener owner2, String url2) {
        this.owner = owner2;
        this.url = url2;
    }

    /**
     * Hands the download URL to whichever app handles ACTION_VIEW for it. The WebView itself never
     * fetches the file.
     */
    public final void onClick(DialogInterface arg0, int arg1) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(this.url));
        ModulePageView.getActivity(this.owner.view).startActivity(intent);
    }
}
