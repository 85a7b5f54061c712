/*
 * On ACTION_UP, stores the touched row's position in the adapter's selectedIndex so the next bind
 * refocuses that comment box. Returning false lets the EditText still handle the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class EditTouchListener implements View.OnTouchListener {
    EditTouchListener(CartItemAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        if(event.getAction() == MotionEvent.ACTION_UP)
            adapter.selectedIndex = position;
        return false;
    }

    private CartItemAdapter adapter;
    private int position;
}
