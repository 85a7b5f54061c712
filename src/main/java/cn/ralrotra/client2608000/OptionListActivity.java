/*
 * Builds the options screen. onCreate reads HideAccount before installing OptionListView, and
 * initList fills listView from two arrays matched by index: the fixed id order and the
 * option_names resource. The resource must therefore list its names in the same order as the ids.
 */
package cn.ralrotra.client2608000;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

/**
 * The options menu, opened by the start screen's Menu key and from the user panel. With
 * HideAccount the account row (id 4, second place) is left out, and the row icons skip icon_menu1.
 */
public class OptionListActivity extends BaseActivity {
	/**
	 * initList only sets its adapter, so this view must be assigned before initList runs.
	 */
	public ListView listView;
	public boolean hideAccount;

	public static void initList(OptionListActivity activity) {
		// 1 scan, 4 manage account, 2 settings, 3 update check, 5 back to home, 6 log out, 7 about
		int[] ids = { 1, 4, 2, 3, 5, 6, 7 };
		String[] names = activity.getResources().getStringArray(R.array.option_names);
		ArrayList list = new ArrayList();
		// Each name is taken by the id's position, so skipping id 4 also skips its name and the
		// other rows keep theirs. With hideAccount set, the rows are ids 1, 2, 3, 5, 6 and 7.
		for (int i = 0; i < ids.length; i++)
			if (ids[i] != 4 || !activity.hideAccount)
				list.add(new OptionItem(activity, names[i], ids[i]));
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, list));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the list view is built, since initList reads it.
		hideAccount = getIntent().getBooleanExtra("HideAccount", false);
		contentLayout.removeAllViews();
		contentLayout.addView(new OptionListView(this, this));
		setTitleBar(getString(R.string.option_title), null);
	}
}
