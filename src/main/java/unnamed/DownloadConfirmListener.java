/*
 * Acts as the positive button of the download prompt and hands the download URL to whichever app
 * handles a view intent for it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private Context context;
    private String url;

    DownloadConfirmListener(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // A VIEW intent with the URL as its data lets the system pick the handling app. If no app
        // matches, startActivity throws.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(this.url));
        this.context.startActivity(intent);
    }
}
