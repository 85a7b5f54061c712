/*
 * Builds a list page by inflating module_list_page into this LinearLayout and keeps the inflated
 * MyListView in the public list field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2608000.component.ModulePageLayout;
import cn.ralrotra.client2608000.component.MyListView;

public final class ListPageAltView extends LinearLayout {
    public MyListView list;

    public ListPageAltView(ModulePageLayout layout, Context context) {
        super(context);

        this.inflate(context, R.layout.module_list_page, this);
        this.list = (MyListView) this
                .findViewById(R.id.module_list);
    }
}
