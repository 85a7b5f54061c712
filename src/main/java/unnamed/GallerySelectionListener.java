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
    private GalleryState pageState;
    private ModulePageLayout layout;

    public GallerySelectionListener(ModulePageLayout layout, GalleryState pageState) {
        this.layout = layout;
        this.pageState = pageState;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i,
            long l) {
        // Selects the matching page before updating the at-start flag.
        pageState.selectPage(i);

        // The flag at this gallery's index is true only while the first item is selected.
        if (i == 0)
            ModulePageLayout.getAtStartFlags(layout).set(pageState.index,
                    true);
        else
            ModulePageLayout.getAtStartFlags(layout).set(pageState.index,
                    false);
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview) {
    }
}
