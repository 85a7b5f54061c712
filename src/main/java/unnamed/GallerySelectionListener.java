/*
 * Reacts to selection in a banner gallery. It tells the BannerGalleryView which page is selected,
 * then records in the layout's at-start list whether that is the first page.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2608000.component.ModulePageLayout;

/**
 * 画廊滚动监听
 * 
 */
public final class GallerySelectionListener implements
        AdapterView.OnItemSelectedListener {
    private BannerGalleryView galleryView;
    private ModulePageLayout layout;

    public GallerySelectionListener(ModulePageLayout layout, BannerGalleryView galleryView) {
        this.layout = layout;
        this.galleryView = galleryView;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position,
            long id) {
        // selectPage runs on every selection, including position 0, before the flag is updated.
        galleryView.selectPage(position);

        // The slot is the gallery view's index; position 0 stores true and any other position
        // stores false.
        if (position == 0)
            ModulePageLayout.getAtStartFlags(layout).set(galleryView.index,
                    true);
        else
            ModulePageLayout.getAtStartFlags(layout).set(galleryView.index,
                    false);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
