/*
 * Shows a screen page's actions in a three-column grid. init hands the page's action list to
 * CListGridViewAdapter. selectItem records the position of the tapped item and runs it through
 * ActionDispatcher, and refreshSelection asks the adapter to redraw every cell.
 */
package cn.ralrotra.client2608000.view;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.GridView;

import cn.ralrotra.client2608000.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CListGridViewAdapter;
import unnamed.ScreenPage;

/**
 * Action grid page: the screen's actions as buttons, three a row. A tap highlights the button and
 * runs its action.
 */
public class CListGridView extends GridView {
	private BaseActivity activity;
	private ArrayList items;
	/**
	 * This is -1 until the first pick. It also stays -1 when the picked item is not in items,
	 * because indexOf returns -1 for a missing element.
	 */
	private int selectedIndex = -1;

	public CListGridView(Context context) {
		super(context);
		setNumColumns(3);
	}

	public static BaseActivity getActivity(CListGridView view) {
		return view.activity;
	}

	public static int getSelectedIndex(CListGridView view) {
		return view.selectedIndex;
	}

	public static void selectItem(CListGridView view, ActionItem item) {
		// The index is stored before the action runs, so a redraw started by the action already
		// sees the new selection.
		view.selectedIndex = view.items.indexOf(item);
		ActionDispatcher.runAction(view.activity, item, null);
	}

	public static void refreshSelection(CListGridView view) {
		((BaseAdapter) view.getAdapter()).notifyDataSetChanged();
	}

	public final void init(BaseActivity activity, ActionItem item, ScreenPage page) {
		this.activity = activity;
		this.items = page.actionItems;
		setAdapter(new CListGridViewAdapter(this, items));
	}
}
