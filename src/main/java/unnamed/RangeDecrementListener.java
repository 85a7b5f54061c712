/*
 * Lowers a range input's number by one on click, never below 1, and moves the cursor to the end of
 * the text. Text that is not a number is replaced with 1.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.component.MyRange;

public final class RangeDecrementListener implements View.OnClickListener {

    private MyRange range;

    public RangeDecrementListener(MyRange myRange) {
        this.range = myRange;
    }

    @Override
    public final void onClick(View view) {
        try {
            int value = Integer.parseInt(MyRange.getInput(range).getText()
                    .toString());
            // At 1 or below, the text is left as it is: 1 stays 1 and 0 stays 0.
            if (value > 1) {
                MyRange.getInput(range).setText("" + (value - 1));
                MyRange.getInput(range).setSelection(
                        MyRange.getInput(range).getText().length());
            }
            if (MyRange.getDecrementListener(range) != null) {
                // 仅校验当前输入值，非数字时进入下方的异常处理
                MyRange.getDecrementListener(range);
                Integer.parseInt(MyRange.getInput(range).getText()
                        .toString());
            }
        } catch (NumberFormatException e) {
            // Any parse failure, including empty text, resets the input to 1.
            MyRange.getInput(range).setText("1");
            MyRange.getInput(range).setSelection(
                    MyRange.getInput(range).getText().length());
        }
    }
}
