/*
 * Changes how the scroll view reacts when focus moves to a child. If no focused view is given, it
 * jumps so that child's top is at the top of the viewport; otherwise the normal ScrollView focus
 * handling runs.
 */
package cn.ralrotra.client2608000.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Scroll view that can be sent to a child without a focused view, as the person page does to
 * start at its top.
 */
public class MyScrollView extends ScrollView {

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void requestChildFocus(View child, View focused) {
		// scrollTo jumps at once without an animation, and super is skipped, so the normal focus
		// scrolling does not run.
		if (focused == null)
			scrollTo(0, child.getTop());
		else
			super.requestChildFocus(child, focused);
	}
}
