/*
 * Handles touches so that a downward drag at the very top moves the child, not this view. The drag
 * goes into scrollOffset, and on release a ScrollHandler is sent message 0. The static accessors
 * let that handler read and change scrollOffset, read scrollStep and autoScrolling, and reach the
 * child it moves.
 */
package cn.ralrotra.client2608000.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import unnamed.ScrollHandler;

/**
 * Scroll view that can be pulled down at its top: the content follows half the pull, and on
 * release a ScrollHandler moves it back in steps. deltaY is the pull of the current touch, negative
 * when pulled down.
 */
public class MyScrollViewTo extends ScrollView {
	/**
	 * Example: down at y=300 and a move to y=420 gives 300-420 = -120.
	 */
	public int deltaY;
	private float downY;
	private int scrollOffset;
	/**
	 * Not changed anywhere here; it is exposed through getScrollStep.
	 */
	private int scrollStep = 10;
	/**
	 * Set on release after a pull and cleared by the next touch-down.
	 */
	private boolean autoScrolling;
	private ScrollHandler scrollHandler = new ScrollHandler(this);

	public MyScrollViewTo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static int getScrollOffset(MyScrollViewTo view) {
		return view.scrollOffset;
	}

	public static void setScrollOffset(MyScrollViewTo view, int offset) {
		view.scrollOffset = offset;
	}

	public static void addScrollOffset(MyScrollViewTo view, int offset) {
		view.scrollOffset += offset;
	}

	public static int getScrollStep(MyScrollViewTo view) {
		return view.scrollStep;
	}

	public static boolean isAutoScrolling(MyScrollViewTo view) {
		return view.autoScrolling;
	}

	/** The content, which is moved by the pull. */
	public static View getScrollView(MyScrollViewTo view) {
		return view.getChildAt(0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Each new touch stores its start point and clears the pull and auto-scroll state from
			// the touch before.
			downY = event.getY();
			deltaY = 0;
			autoScrolling = false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && getScrollY() == 0) {
			deltaY = (int) (downY - event.getY());
			if (deltaY < 0) {
				// The child follows half the pull: -120 gives an offset of -60, which shows the
				// content 60 pixels lower.
				scrollOffset = deltaY / 2;
				getChildAt(0).scrollTo(0, scrollOffset);
				// Returning true here keeps the ScrollView from handling this move as well.
				return true;
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP && scrollOffset < 0) {
			autoScrolling = true;
			scrollHandler.sendEmptyMessage(0);
		}
		return super.onTouchEvent(event);
	}
}
