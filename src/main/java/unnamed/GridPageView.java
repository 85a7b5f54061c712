/*
 * Builds a grid page by inflating module_grid_page into this LinearLayout and keeps the inflated
 * MyGridView in the public grid field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2608000.component.ModulePageLayout;
import cn.ralrotra.client2608000.component.MyGridView;

public final class GridPageView extends LinearLayout {
    public MyGridView grid;

    public GridPageView(ModulePageLayout layout, Context context) {
        super(context);

        this.inflate(context, R.layout.module_grid_page, this);
        this.grid = (MyGridView) this
                .findViewById(R.id.module_grid);
    }
}
