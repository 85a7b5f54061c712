/*
 * Gives an option row the item_pressed colour while a finger is down and the clear colour
 * afterwards. The constructor arguments are not kept.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.R;

final class OptionTouchListener implements View.OnTouchListener {

	OptionTouchListener(OptionListAdapter adapter, int position) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// pressed colour on down, clear again once the touch ends
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			v.setBackgroundResource(R.color.item_pressed);
		else if (event.getAction() != MotionEvent.ACTION_MOVE)
			v.setBackgroundResource(R.color.clear);
		// Returning false lets the row's click listener still fire.
		return false;
	}
}
