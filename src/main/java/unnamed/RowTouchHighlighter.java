/*
 * Touch listener for file list rows. It shows the pressed color on touch down and keeps it during
 * moves, then restores the row's odd or even color on any other action.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class RowTouchHighlighter implements View.OnTouchListener {

	RowTouchHighlighter(FileListAdapter owner, int index) {
		this.index = index;
	}

	private int index;

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// pressed color on down, alternating row color once the touch ends
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(
					v.getResources().getColor(R.color.item_pressed));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			if (index % 2 == 1) {
				v.setBackgroundColor(
						v.getResources().getColor(R.color.item_odd));
			} else {
				v.setBackgroundColor(
						v.getResources().getColor(R.color.item_even));
			}
		}
		// Returning false leaves the event to the row's own handling, so clicks still reach its
		// click listener.
		return false;
	}
}
