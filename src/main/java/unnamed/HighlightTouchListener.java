/*
 * Tints a touched view while it is pressed: white-gray on down, and light-gray on up, cancel or
 * any other action except move.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.R;

final class HighlightTouchListener implements View.OnTouchListener {

	HighlightTouchListener(CardAdapter adapter) {

	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			v.setBackgroundColor(v.getResources().getColor(
					R.color.bgcolor_white_gray));
		else if (event.getAction() != MotionEvent.ACTION_MOVE)
			v.setBackgroundColor(v.getResources().getColor(
					R.color.bgcolor_light_gray));
		// Returning false leaves the event unconsumed, so click handling still runs.
		return false;
	}

}
