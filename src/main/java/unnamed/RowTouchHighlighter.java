package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class RowTouchHighlighter implements View.OnTouchListener {

	RowTouchHighlighter(FileListAdapter owner, int i) {
		index = i;
	}

	private int index;

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// pressed color on down, alternating row color once the touch ends
		if (event.getAction() == 0) {
			v.setBackgroundColor(
					v.getResources().getColor(0x7f080022));
		} else if (event.getAction() != 2) {
			if (index % 2 == 1) {
				v.setBackgroundColor(
						v.getResources().getColor(0x7f080020));
			} else {
				v.setBackgroundColor(
						v.getResources().getColor(0x7f080021));
			}
		}
		// Returning false lets the row's click listener still fire.
		return false;
	}
}
