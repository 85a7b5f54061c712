/*
 * Touch handler for a floating control on a ContentShowView. A drag moves the control and the
 * goback view up or down together. A tap swaps the floating controls for the toolbar. It keeps
 * lastTouchY, touchDown and dragged on the content view, so ACTION_DOWN has to come first to reset
 * them. Returning false leaves every event to the view's other handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.view.ContentShowView;

public final class ToolbarDragTouchListener implements View.OnTouchListener {
	private ContentShowView contentView;
	private ActionItem item;

	public ToolbarDragTouchListener(ContentShowView contentView, ActionItem item) {
		this.contentView = contentView;
		this.item = item;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			contentView.lastTouchY = (int) event.getRawY();
			contentView.touchDown = true;
			contentView.dragged = false;
			break;
		case MotionEvent.ACTION_UP:
			// dragged stays false unless a move passed 5 px, so this gesture counts as a tap.
			if (!contentView.dragged) {
				// uiControl 1 keeps the floating controls.
				if (item.uiControl != 1) {
					contentView.goback.setVisibility(View.GONE);
					contentView.menu.setVisibility(View.GONE);
					contentView.toolbar.setVisibility(View.VISIBLE);
				}
			}
			contentView.touchDown = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Only vertical movement counts; left and right stay fixed. dy is measured from the
			// last applied position, not from the down point.
			int dy = (int) event.getRawY() - contentView.lastTouchY;
			int gobackLeft = contentView.goback.getLeft();
			int left = view.getLeft();
			int top = view.getTop() + dy;
			int gobackRight = contentView.goback.getRight();
			int right = view.getRight();
			int bottom = view.getBottom() + dy;
			if (contentView.touchDown) {
				// Both checks reduce to |dy| > 5. Smaller moves do not update lastTouchY, so they
				// add up: 3 px and then 3 more give dy 6 on the second event.
				if (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5) {
					// Keeps the view on screen. With a height of 100 and screenHeight 800, a top
					// of -20 becomes 0..100 and a bottom of 850 becomes 700..800.
					if (top < 0) {
						top = 0;
						bottom = top + view.getHeight();
					}
					if (bottom > contentView.screenHeight) {
						bottom = contentView.screenHeight;
						top = bottom - view.getHeight();
					}
					view.layout(left, top, right, bottom);
					// goback takes the same top and bottom, so the two stay level with each other.
					contentView.goback.layout(gobackLeft, top, gobackRight, bottom);
					contentView.lastTouchY = (int) event.getRawY();
					contentView.dragged = true;
				}
			}
			break;
		default:
			break;
		}
		return false;
	}
}
