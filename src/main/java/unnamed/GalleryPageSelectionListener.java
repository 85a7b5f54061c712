/*
 * Records in the layout's shared at-start list whether the owning gallery page has its first item
 * selected. The page's index picks the slot.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2608000.component.ModulePageLayout;

final class GalleryPageSelectionListener implements AdapterView.OnItemSelectedListener {
    private GalleryPageView page;

    GalleryPageSelectionListener(GalleryPageView page,
            ModulePageLayout layout) {
        this.page = page;
    }

    @Override
    public final void onItemSelected(AdapterView parent,
            View view, int position, long id) {
        // Position 0 stores true and any other position stores false, so the slot follows the
        // latest selection.
        if (position == 0)
            ModulePageLayout.getAtStartFlags(page.layout).set(
                    page.index, true);
        else
            ModulePageLayout.getAtStartFlags(page.layout).set(
                    page.index, false);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
