package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2608000.component.MyRange;

public final class RangeTextWatcher implements TextWatcher {

    private MyRange range;

    public RangeTextWatcher(MyRange myRange) {
        this.range = myRange;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        try {
            if (MyRange.getValueChangedListener(range) != null)
                MyRange.getValueChangedListener(range).onValueChanged(
                        Integer.parseInt(MyRange.getInput(range).getText()
                                .toString()));
        } catch (NumberFormatException e) {
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        // Five digits matches the 99999 limit of the increment button. setText re-enters this
        // watcher, and the second pass sees text within the limits; s keeps the text before it,
        // so the check below reads the input's current text.
        if (s.length() > 5) {
            MyRange.getInput(range).setText(s.subSequence(0, 5));
        }
        if (s.length() != 0) {
            // Values above the maximum are replaced with the maximum, e.g. max 50 and input 75
            // gives "50".
            if (Integer.parseInt(MyRange.getInput(range).getText().toString()) > MyRange.getMax(range)) {
                MyRange.getInput(range).setText("" + MyRange.getMax(range));
            }
        }
        MyRange.getInput(range).setSelection(
                MyRange.getInput(range).getText().length());
    }

}
