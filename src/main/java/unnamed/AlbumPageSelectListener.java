/*
 * Keeps the album title showing the selected page as position+1 over the total, so position 2 of
 * 10 shows "3/10". It also lets the root layout take touches only while the first page is
 * selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2608000.AlbumActivity;

final class AlbumPageSelectListener implements AdapterView.OnItemSelectedListener {

	private AlbumLayout owner;

	AlbumPageSelectListener(AlbumLayout owner, AlbumActivity activity) {
		this.owner = owner;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// only the first page lets touches through
		if (position == 0) {
			owner.activity.rootLayout.setTouchable(true);
		} else
			owner.activity.rootLayout.setTouchable(false);
		AlbumActivity.getTitleView(owner.activity).setText(
				(position + 1) + "/" + AlbumActivity.getItems(owner.activity).length);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
