/*
 * Makes the layout focusable and clickable, so it can take focus and presses, and hands focus
 * changes and touches to the two listener classes.
 */
package cn.ralrotra.client2608000.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.ImgTxtFocusListener;
import unnamed.ImgTxtTouchListener;

/**
 * Button of an image and a text; the TextView tagged "mText" turns to the highlight colour while
 * the button is pressed or focused.
 */
public class ImgTxtButton extends LinearLayout {

	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
		setClickable(true);
		setOnFocusChangeListener(new ImgTxtFocusListener(this));
		setOnTouchListener(new ImgTxtTouchListener(this));
	}
}
