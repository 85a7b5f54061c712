/*
 * dispatchTouchEvent sees every touch before the children do. The TouchHandler gets it first, then
 * the GestureDetector with LayoutGestureListener, and a true result from the detector marks the
 * touch as a slide. On ACTION_UP, if touchDown was set through setTouchDown and a slide was seen,
 * the hosting activity's onBackPressed runs. UP and CANCEL both reset the two flags, and the event
 * is always passed on to the children afterwards.
 */
package cn.ralrotra.client2608000.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.LayoutGestureListener;
import unnamed.TouchHandler;

/**
 * Page container with the slide gesture: a drag to the right that stays level, begun while both
 * gestureEnabled (off until the page turns it on) and slideEnabled are on, closes the page when the
 * finger lifts. A TouchHandler sees every touch first and may switch the slide off for it.
 */
public class LayoutRelative extends RelativeLayout {
	public boolean gestureEnabled;
	public boolean slideEnabled = true;
	private boolean touchDown;
	private boolean sliding;
	// Overlay shown over the page while it slides; this layout has none.
	private View mask;
	private TouchHandler touchHandler;
	private GestureDetector gestureDetector;

	public LayoutRelative(Context context) {
		// Delegates with null attributes, so code can build the layout without XML.
		this(context, null);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new LayoutGestureListener(this));
	}

	public static void setTouchDown(LayoutRelative layout, boolean touchDown) {
		layout.touchDown = touchDown;
	}

	public static boolean isTouchDown(LayoutRelative layout) {
		return layout.touchDown;
	}

	public static View getMask(LayoutRelative layout) {
		return layout.mask;
	}

	/**
	 * Changes only slideEnabled; gestureEnabled keeps its value.
	 */
	public void setTouchable(boolean touchable) {
		slideEnabled = touchable;
	}

	public void setOndispatchTouchEvent(TouchHandler handler) {
		touchHandler = handler;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (touchHandler != null)
			touchHandler.handleTouch(event);
		// Once set, sliding stays true until the finger lifts or the touch is cancelled.
		if (gestureDetector.onTouchEvent(event))
			sliding = true;
		// CANCEL resets the flags without closing the page, so an interrupted drag never ends it.
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (event.getAction() == MotionEvent.ACTION_UP && touchDown && sliding)
				((Activity) getContext()).onBackPressed();
			touchDown = false;
			sliding = false;
		}
		// Children still receive the event, even on the release that closes the page.
		return super.dispatchTouchEvent(event);
	}
}
