package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2608000.view.WeShopAlbumCoverView;
import cn.ralrotra.client2608000.view.WeShopAlbumView;

final class AlbumItemClickListener implements View.OnClickListener {
    private AlbumListAdapter owner;
    private int position;

    AlbumItemClickListener(AlbumListAdapter owner2, int position2) {
        this.owner = owner2;
        this.position = position2;
    }

    /**
     * Swaps the activity content for an album view of the tapped entry, also passing the cover
     * view's full album list.
     */
    public final void onClick(View arg0) {
        this.owner.activity.contentLayout.removeAllViews();
        // -1, -1 is MATCH_PARENT in both directions, so the album view fills the content area.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -1);
        WeShopAlbumView albumView = new WeShopAlbumView(this.owner.activity);
        albumView.setLayoutParams(params2);
        albumView.bindAlbum(this.owner.activity, (LabelledLists) this.owner.albums.get(this.position), WeShopAlbumCoverView.getAlbums(this.owner.coverView));
        this.owner.activity.contentLayout.addView(albumView);
    }
}
