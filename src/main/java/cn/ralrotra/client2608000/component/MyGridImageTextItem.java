/*
 * Makes a focusable image-and-text cell whose focus and touch changes go to GridItemFocusListener
 * and GridItemTouchListener, which receive this view.
 */
package cn.ralrotra.client2608000.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.GridItemFocusListener;
import unnamed.GridItemTouchListener;

/**
 * Grid cell of an image and a text whose background shows the highlight while pressed or focused.
 */
public class MyGridImageTextItem extends LinearLayout {

	public MyGridImageTextItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Without focusability the focus listener would never be told of focus changes.
		setFocusable(true);
		setOnFocusChangeListener(new GridItemFocusListener(this));
		setOnTouchListener(new GridItemTouchListener(this));
	}
}
