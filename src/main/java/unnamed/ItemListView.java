/*
 * Inflates the module_list_page layout into this LinearLayout and keeps its module_list child in
 * the public listView field, so callers can reach the list after construction.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2608000.component.ModulePageLayout;
import cn.ralrotra.client2608000.component.MyListView;

/**
 * 列表视图
 *
 */
public final class ItemListView extends LinearLayout {
	
	public ItemListView(ModulePageLayout pageLayout, Context context) {
		super(context);
		inflate(context,  R.layout.module_list_page, this);
		listView = (MyListView) findViewById(R.id.module_list);
	}
	
	public MyListView listView;
}
