/*
 * Starts the row's shared image-viewer Intent on a comment's first picture; DetailAdapter wires it
 * to the single-image view only when there is exactly one picture.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

final class FirstImageClickListener implements View.OnClickListener {
    private DetailAdapter adapter;
    private Intent intent;
    private Comment item;

    FirstImageClickListener(DetailAdapter adapter, Intent intent, Comment item) {
        this.adapter = adapter;
        this.intent = intent;
        this.item = item;
    }

    public final void onClick(View clickedView) {
        // Writing SourceID here, on the Intent the row's listeners share, makes it name this
        // picture when the activity starts.
        this.intent.putExtra("SourceID", ((PictureInfo) this.item.pictures.get(0)).picUrl);
        WeShopDetailPageView.getActivity(this.adapter.view).startActivity(this.intent);
    }
}
