/*
 * Returns to the main activity when tapped. CLEAR_TOP finishes any activities above an existing
 * main instance. SINGLE_TOP lets that instance receive the intent instead of a new one being
 * created.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.main;
import cn.ralrotra.client2608000.view.CListView;

public final class ListHomeClickListener implements View.OnClickListener {
	private CListView listView;

	public ListHomeClickListener(CListView view) {
		listView = view;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CListView.getActivity(listView),
				main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(listView).startActivity(intent);
	}

}
