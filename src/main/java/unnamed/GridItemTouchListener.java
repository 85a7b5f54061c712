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
        // ACTION_DOWN (0) shows the highlight, like gaining focus.
        if (event.getAction() == 0) {
            v.setBackgroundColor(v.getResources().getColor(
                    R.color.item_pressed));
        }

        else if (event.getAction() == 1 || event.getAction() == 4
                || event.getAction() == 3) {
            v.setBackgroundColor(v.getResources().getColor(
                    R.color.item_odd));
        }

        // Returns false so the view's own click handling still runs.
        return false;
    }
};
