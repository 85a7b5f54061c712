/*
 * Colours a grid item's background item_pressed while it has focus and item_odd once focus leaves.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.component.MyGridImageTextItem;

// 当焦点改变的时候，触发
public final class GridItemFocusListener implements View.OnFocusChangeListener {

    /**
     * The listener keeps no state, so one instance can serve several views.
     */
    public GridItemFocusListener(MyGridImageTextItem owner) {
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            v.setBackgroundColor(v.getResources().getColor(
                    R.color.item_pressed));
        } else {
            v.setBackgroundColor(v.getResources().getColor(
                    R.color.item_odd));
        }
    }
};
