/*
 * Touch handler for a floating back control on an InnerWebView. A drag moves it and the menu view
 * up or down within the screen. A tap goes back one page in the inner WebView, or finishes the
 * activity when there is nothing to go back to. After going back, the forward icon switches on or
 * off. Drag state is kept in the InnerWebView's lastTouchY, touchDown and dragged.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.InnerWebView;

public final class WebViewBackTouchListener implements View.OnTouchListener {
	private InnerWebView webView;

	public WebViewBackTouchListener(InnerWebView webView) {
		this.webView = webView;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.webView.lastTouchY = (int) event.getRawY();
			this.webView.touchDown = true;
			this.webView.dragged = false;
			break;
		case MotionEvent.ACTION_UP:
			// Only a gesture with no move over 5 px counts as a tap.
			if (!this.webView.dragged) {
				if (this.webView.webView.canGoBack()) {
					this.webView.webView.goBack();
					// The forward icon shows as on when historyforward holds more than one entry
					// or the WebView reports it can go forward; otherwise it shows as off.
					if (this.webView.historyforward.size() > 1
							|| this.webView.webView.canGoForward()) {
						this.webView.forward.setImageResource(R.drawable.ic_forward_on);
					} else {
						this.webView.forward.setImageResource(R.drawable.ic_forward_off);
					}
				} else {
					this.webView.context.finish();
				}
			}
			this.webView.touchDown = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Only vertical movement counts. dy runs from the last applied position, and moves of
			// 5 px or less are not applied, so they add up.
			int dy = (int) event.getRawY() - this.webView.lastTouchY;
			int left = view.getLeft();
			int menuLeft = this.webView.menu.getLeft();
			int top = view.getTop() + dy;
			int right = view.getRight();
			int menuRight = this.webView.menu.getRight();
			int bottom = view.getBottom() + dy;
			if (this.webView.touchDown) {
				if (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5) {
					// Clamps to the screen. With a height of 100 and screenHeight 600, a bottom of
					// 650 becomes 500..600.
					if (top < 0) {
						top = 0;
						bottom = top + view.getHeight();
					}
					if (bottom > this.webView.screenHeight) {
						bottom = this.webView.screenHeight;
						top = bottom - view.getHeight();
					}
					view.layout(left, top, right, bottom);
					// The menu takes the same top and bottom, so it moves together with the back
					// control.
					this.webView.menu.layout(menuLeft, top, menuRight, bottom);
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
