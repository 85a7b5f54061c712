/*
 * Starts the row's shared image-viewer Intent on a comment's ninth picture; DetailAdapter wires it
 * to image view 8 only when there are more than eight pictures.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

final class NinthImageClickListener implements View.OnClickListener {
    private DetailAdapter adapter;
    private Intent intent;
    private Comment item;

    NinthImageClickListener(DetailAdapter adapter, Intent intent, Comment item) {
        this.adapter = adapter;
        this.intent = intent;
        this.item = item;
    }

    public final void onClick(View clickedView) {
        // Index 8 is the ninth entry, which exists whenever this listener was attached.
        this.intent.putExtra("SourceID", ((PictureInfo) this.item.pictures.get(8)).picUrl);
        WeShopDetailPageView.getActivity(this.adapter.view).startActivity(this.intent);
    }
}
