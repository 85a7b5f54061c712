package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Records which comment field was touched, so getView can restore its focus.
 */
final class EditTouchListener implements View.OnTouchListener {
    EditTouchListener(CartItemAdapter cartitemadapter, int i)
    {
        adapter = cartitemadapter;
        position = i;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // Action 1 is ACTION_UP.
        if(motionevent.getAction() == 1)
            adapter.selectedIndex = position;
        // Returns false so the EditText still handles the touch itself.
        return false;
    }

    private CartItemAdapter adapter;
    private int position;
}
