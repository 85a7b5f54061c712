/*
 * Gives a module cell touch feedback: the pressed colour on touch down, then on release or cancel
 * the background set by the cell's style. Stripe styles 8 and 9 alternate two colours from the
 * layout by the cell's index.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.component.ModulePageLayout;

/**
 * 以下为Cell相关的事件
 * 
 */

final class ModuleCellTouchListener implements View.OnTouchListener {
    /**
     * The cell's position; only whether it is even or odd is used, to pick a stripe colour.
     */
    private int index;
    private ModuleCell owner;

    ModuleCellTouchListener(ModuleCell cell, int index) {
        owner = cell;
        this.index = index;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN shows the pressed colour; ACTION_MOVE changes nothing; every other
        // action restores the normal background.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(
                    R.color.cell_pressed));
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

        } else {
            // A cell with fixedBackground always goes back to cell_normal, whatever its style.
            if (owner.fixedBackground) {
                v.setBackgroundColor(v.getResources().getColor(
                        R.color.cell_normal));
            } else {

                // cell_normal is set first; the applyCellBackground call and the stripe colours
                // below may then replace it.
                if (owner.style.bgColorType != 0) {
                    v.setBackgroundColor(v.getResources().getColor(
                            R.color.cell_normal));
                }

                ModulePageLayout.applyCellBackground(owner.layout, v, owner.style.bgColorType);

                // Types 8 and 9 are applied last: an even index takes the first colour and an odd
                // index the second, so index 3 with type 9 gets darkBg2. Types above 9 keep
                // whatever applyCellBackground set.
                if (owner.style.bgColorType > 7) {
                    if (owner.style.bgColorType == 8) {
                        if (index % 2 == 0) {
                            v.setBackgroundColor(ModulePageLayout.getCellColors(owner.layout).lightBg);
                        } else {
                            v.setBackgroundColor(ModulePageLayout.getCellColors(owner.layout).lightBg2);
                        }

                    } else if (owner.style.bgColorType == 9) {
                        if (index % 2 == 0) {
                            v.setBackgroundColor(ModulePageLayout.getCellColors(owner.layout).darkBg);
                        } else {
                            v.setBackgroundColor(ModulePageLayout.getCellColors(owner.layout).darkBg2);
                        }

                    }
                }
            }
        }
        // Returning false lets the cell still receive its click.
        return false;
    }
};
