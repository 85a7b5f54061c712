/*
 * Passes the activity, layout id and items straight to CardAdapter and adds nothing of its own.
 */
package unnamed;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.view.CListView;

import java.util.ArrayList;

/**
 * The card adapter of a screen list; the list argument is not used.
 */
public final class CardListAdapter extends CardAdapter {

	public CardListAdapter(CListView listView, BaseActivity activity, int layoutId, ArrayList items) {
		super(activity, layoutId, items);
	}
}
