/*
 * A single callback that receives raw MotionEvents.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Sees each touch event a layout dispatches, before its children do.
 */
public interface TouchHandler {
	public abstract void handleTouch(MotionEvent event);
}
