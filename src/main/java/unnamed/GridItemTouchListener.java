/*
 * Shows a grid icon's pressed colour when a touch starts. It restores item_odd when the touch
 * ends, moves outside or is cancelled.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.component.MyGridImageTextItem;

/**
 * Grid里的图标触摸事件监听
 */

public final class GridItemTouchListener implements View.OnTouchListener {

    public GridItemTouchListener(MyGridImageTextItem owner) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN shows the highlight, like gaining focus.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(
                    R.color.item_pressed));
        }

        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setBackgroundColor(v.getResources().getColor(
                    R.color.item_odd));
        }

        // Returning false lets the view still receive its click after the colour change.
        return false;
    }
};
