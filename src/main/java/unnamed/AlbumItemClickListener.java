/*
 * Handles a tap on one album row by replacing everything in the activity's content area with a
 * full-size album view for that row's entry.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2608000.view.WeShopAlbumCoverView;
import cn.ralrotra.client2608000.view.WeShopAlbumView;

final class AlbumItemClickListener implements View.OnClickListener {
    private AlbumListAdapter owner;
    private int position;

    AlbumItemClickListener(AlbumListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public final void onClick(View view) {
        // Old content is cleared first, so the album view becomes the only child of the content
        // layout.
        this.owner.activity.contentLayout.removeAllViews();
        // The album view fills the content area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        WeShopAlbumView albumView = new WeShopAlbumView(this.owner.activity);
        albumView.setLayoutParams(params);
        // The album at the stored position is bound together with the album list read from the
        // adapter's cover view. The position is fixed when getView creates this listener.
        albumView.bindAlbum(this.owner.activity, (LabelledLists) this.owner.albums.get(this.position), WeShopAlbumCoverView.getAlbums(this.owner.coverView));
        this.owner.activity.contentLayout.addView(albumView);
    }
}
