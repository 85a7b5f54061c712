/*
 * Raises a range input's number by one on click while the number is below both 99999 and the
 * range's maximum, then moves the cursor to the end. Text that is not a number is replaced with 1.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.component.MyRange;

public final class RangeIncrementListener implements View.OnClickListener {

    private MyRange range;

    public RangeIncrementListener(MyRange myRange) {
        this.range = myRange;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Both limits are exclusive, so with max 10 the value 9 becomes 10 and 10 stays 10.
            if (Integer.parseInt(MyRange.getInput(range).getText().toString()) < 99999
                    && Integer.parseInt(MyRange.getInput(range).getText().toString()) < MyRange
                            .getMax(range))
                MyRange.getInput(range).setText(
                        ""
                                + (Integer.parseInt(MyRange.getInput(range).getText()
                                        .toString()) + 1));
            // The cursor moves to the end even when the number did not change.
            MyRange.getInput(range).setSelection(
                    MyRange.getInput(range).getText().length());
            if (MyRange.getIncrementListener(range) != null) {
                // 仅校验当前输入值，非数字时进入下方的异常处理
                MyRange.getIncrementListener(range);
                Integer.parseInt(MyRange.getInput(range).getText()
                        .toString());
            }
        } catch (NumberFormatException e) {
            // An empty field also lands here and becomes 1.
            MyRange.getInput(range).setText("1");
            MyRange.getInput(range).setSelection(
                    MyRange.getInput(range).getText().length());
        }
    }
}
