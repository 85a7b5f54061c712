/*
 * Touch handler for a floating control on an InnerWebView. Dragging moves it and the goback view
 * vertically, kept within the screen. A tap hides goback and the menu and shows the toolbar. The
 * gesture state lives in the InnerWebView's lastTouchY, touchDown and dragged, which ACTION_DOWN
 * resets. Returning false never consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.view.InnerWebView;

public final class WebToolbarDragTouchListener implements View.OnTouchListener {
	private InnerWebView webView;
	private ActionItem item;

	public WebToolbarDragTouchListener(InnerWebView webView, ActionItem item) {
		this.webView = webView;
		this.item = item;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.webView.lastTouchY = (int) event.getRawY();
			this.webView.touchDown = true;
			this.webView.dragged = false;
			break;
		case MotionEvent.ACTION_UP:
			// dragged is set only by a move of more than 5 px, so reaching here without one means
			// a tap.
			if (!this.webView.dragged) {
				// uiControl 1 keeps the floating controls.
				if (item.uiControl != 1) {
					this.webView.goback.setVisibility(View.GONE);
					this.webView.menu.setVisibility(View.GONE);
					this.webView.toolbar.setVisibility(View.VISIBLE);
				}
			}
			this.webView.touchDown = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// dy is the distance from the last applied position. The horizontal bounds of the view
			// and goback are kept.
			int dy = (int) event.getRawY() - this.webView.lastTouchY;
			int gobackLeft = this.webView.goback.getLeft();
			int left = view.getLeft();
			int top = view.getTop() + dy;
			int gobackRight = this.webView.goback.getRight();
			int right = view.getRight();
			int bottom = view.getBottom() + dy;
			if (this.webView.touchDown) {
				// Moves of 5 px or less leave lastTouchY alone, so small moves add up until one
				// passes 5 px: 2, then 4 more, gives dy 6.
				if (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5) {
					// Clamps to the screen. With a height of 120 and screenHeight 800, a top of
					// -10 becomes 0..120 and a bottom of 820 becomes 680..800.
					if (top < 0) {
						top = 0;
						bottom = top + view.getHeight();
					}
					if (bottom > this.webView.screenHeight) {
						bottom = this.webView.screenHeight;
						top = bottom - view.getHeight();
					}
					view.layout(left, top, right, bottom);
					// goback follows to the same vertical span.
					this.webView.goback.layout(gobackLeft, top, gobackRight, bottom);
					this.webView.lastTouchY = (int) event.getRawY();
					this.webView.dragged = true;
				}
			}
			break;
		default:
			break;
		}
		return false;
	}
}
