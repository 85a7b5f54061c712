/*
 * Routes BaseAdapter's getView straight to the abstract buildItemView; getView is final, so
 * subclasses supply rows only through buildItemView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2608000.BaseActivity;

import java.util.List;

/**
 * Base of the paged list adapters: each row comes from buildItemView. The subclasses keep the
 * activity and the items themselves.
 */
public abstract class BaseDataAdapter extends BaseAdapter {
	public BaseDataAdapter(BaseActivity activity, ListPageCache pageCache, List items) {
	}

	/**
	 * Same contract as getView: reuse convertView when given and return the row for position.
	 */
	public abstract View buildItemView(int position, View convertView, ViewGroup parent);

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return buildItemView(position, convertView, parent);
	}
}
