/*
 * Inflates a gallery page, hides its control row and registers the page in the layout's two shared
 * flag lists, touching and at-start. The page takes the new last slot as its index, and its touch
 * and selection listeners write to those slots by that index.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.component.ModulePageLayout;
import cn.ralrotra.client2608000.component.MyGallery;

public final class GalleryPageView extends LinearLayout {
    final ModulePageLayout layout;
    public MyGallery gallery;
    private RelativeLayout controls;
    int index;
    boolean autoForward;

    public GalleryPageView(ModulePageLayout pageLayout, Context context) {
        super(context);
        // Starts true, so the auto-scroll task first steps toward position 0.
        autoForward = true;
        layout = pageLayout;

        this.inflate(context, R.layout.module_gallery_page, this);
        this.gallery = (MyGallery) this.findViewById(R.id.module_gallery);
        this.controls = (RelativeLayout) this
                .findViewById(R.id.module_gallery_controls);

        this.controls.setVisibility(View.GONE);

        // Negative spacing makes neighbouring items overlap by one pixel.
        this.gallery.setSpacing(-1);

        ModulePageLayout.getTouchingFlags(pageLayout).add(Boolean.valueOf(
                false));

        ModulePageLayout.getAtStartFlags(pageLayout).add(Boolean.valueOf(true));
        // Read after the add, so a layout that already had two pages gives this page index 2.
        index = ModulePageLayout.getTouchingFlags(pageLayout)
                .size() - 1;

        this.gallery.setOnTouchListener(new GalleryPageTouchListener(this, layout));

        this.gallery.setOnItemSelectedListener(new GalleryPageSelectionListener(this,
                layout));
    }
}
