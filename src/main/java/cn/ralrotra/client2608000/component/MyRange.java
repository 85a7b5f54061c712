/*
 * Builds a row of a minus button, a number-only text field that starts at "1", and a plus button.
 * The button listeners and the text watcher receive this view and reach its fields through the
 * static accessors. The count is always read back from the text by parsing it, and setMax is the
 * only place here that writes the text after construction.
 */
package cn.ralrotra.client2608000.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.OnValueChangedListener;
import unnamed.RangeDecrementListener;
import unnamed.RangeIncrementListener;
import unnamed.RangeTextWatcher;

/**
 * Count picker: minus, the count, plus. The count stays between 1 and the maximum (99999 at most,
 * five digits).
 */
public class MyRange extends LinearLayout {
	/**
	 * The text here is the single source of the count; getCount parses it on every call.
	 */
	private EditText input;
	/**
	 * Upper limit for the count; it starts at 99999 and is changed only by setMax.
	 */
	private int max = 99999;
	private OnValueChangedListener valueChangedListener;
	// Told of the minus and plus buttons; this picker has none.
	private OnValueChangedListener decrementListener;
	private OnValueChangedListener incrementListener;

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		Button minus = new Button(context);
		minus.setText("-");
		minus.setOnClickListener(new RangeDecrementListener(this));
		input = new EditText(context);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The initial text is set before the watcher is added, so the watcher is not told of this
		// first value.
		input.setText("1");
		input.addTextChangedListener(new RangeTextWatcher(this));
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(new RangeIncrementListener(this));
		addView(minus);
		addView(input);
		addView(plus);
	}

	/**
	 * These static accessors give the button listeners and the text watcher access to the picker's
	 * private fields.
	 */
	public static EditText getInput(MyRange range) {
		return range.input;
	}

	public static int getMax(MyRange range) {
		return range.max;
	}

	public static OnValueChangedListener getValueChangedListener(MyRange range) {
		return range.valueChangedListener;
	}

	public static OnValueChangedListener getDecrementListener(MyRange range) {
		return range.decrementListener;
	}

	public static OnValueChangedListener getIncrementListener(MyRange range) {
		return range.incrementListener;
	}

	public void setOnValueChangedListener(OnValueChangedListener listener) {
		valueChangedListener = listener;
	}

	/** A lower maximum also lowers the count to it. */
	public void setMax(int max) {
		this.max = max;
		// Example: with the text at "120", setMax(50) writes "50". Writing the text also notifies
		// RangeTextWatcher.
		if (getCount() > max)
			input.setText("" + max);
	}

	/** The count; text that is not a number counts as 1, as the buttons reset it. */
	public int getCount() {
		try {
			// Empty text and numbers too large for an int also throw NumberFormatException, so
			// they count as 1 as well.
			return Integer.parseInt(input.getText().toString());
		} catch (NumberFormatException e) {
			return 1;
		}
	}
}
