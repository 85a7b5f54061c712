package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.view.ContentShowView;

/**
 * Lets this button be dragged up and down with the menu following it. A tap with no drag goes
 * back.
 */
public final class ContentDragTouchListener implements View.OnTouchListener {
	private ContentShowView contentView;

	public ContentDragTouchListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			contentView.lastTouchY = (int) event.getRawY();
			contentView.touchDown = true;
			contentView.dragged = false;
			break;
		case MotionEvent.ACTION_UP:
			// dragged is set only by a move of more than 5 px, so an up without one counts as a
			// tap. A tap goes back while history holds more than one entry and finishes the
			// activity otherwise.
			if (!contentView.dragged) {
				if (contentView.historyback.size() > 1) {
					contentView.back();
				} else {
					contentView.context.finish();
				}
			}
			contentView.touchDown = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int dy = (int) event.getRawY() - contentView.lastTouchY;
			int left = view.getLeft();
			int menuLeft = contentView.menu.getLeft();
			int top = view.getTop() + dy;
			int right = view.getRight();
			int menuRight = contentView.menu.getRight();
			int bottom = view.getBottom() + dy;
			if (contentView.touchDown) {
				// Steps of 5 px or less are ignored. The reference y resets only after a real
				// move, so small steps add up.
				if (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5) {
					// Clamp to the range 0..screenHeight and keep the height. For example, height
					// 80, screen 1000 and bottom 1030 give 920..1000.
					if (top < 0) {
						top = 0;
						bottom = top + view.getHeight();
					}
					if (bottom > contentView.screenHeight) {
						bottom = contentView.screenHeight;
						top = bottom - view.getHeight();
					}
					view.layout(left, top, right, bottom);
					contentView.menu.layout(menuLeft, top, menuRight, bottom);
					contentView.lastTouchY = (int) event.getRawY();
					contentView.dragged = true;
				}
			}
			break;
		default:
			break;
		}

		// Returning false leaves the event to the view's own handling.
		return false;
	}
}
