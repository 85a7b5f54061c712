/*
 * Touch handler on an InnerWebView's page. Unless the item's uiControl is 1, any touch swaps the
 * toolbar for the floating menu and goback controls. Horizontal motion decides whether the root
 * layout is made touchable. Returning false lets the WebView handle every event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2608000.view.InnerWebView;

public final class WebViewTouchListener implements View.OnTouchListener {
	private InnerWebView webView;
	private ActionItem item;

	public WebViewTouchListener(InnerWebView webView, ActionItem item) {
		this.webView = webView;
		this.item = item;
	}

	public final boolean onTouch(View view, MotionEvent event) {

		// Runs on every event. uiControl 1 keeps the current controls.
		if (item.uiControl != 1) {
			webView.toolbar.setVisibility(View.GONE);
			webView.menu.setVisibility(View.VISIBLE);
			webView.goback.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// Gives the WebView focus when the finger lifts, so it can take keyboard input.
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			break;

		case MotionEvent.ACTION_DOWN:
			this.webView.downX = event.getX();
			break;

		case MotionEvent.ACTION_MOVE:
			this.webView.moveX = event.getX();
			// A negative downX minus moveX means the finger moved right since the down: down at
			// 100 and now at 140 gives -40. The root layout is made touchable only when that
			// happens and the page is scrolled fully left.
			if (view.getScrollX() == 0 && this.webView.downX - this.webView.moveX < 0) {
				this.webView.context.rootLayout.setTouchable(true);
			} else {
				this.webView.context.rootLayout.setTouchable(false);
			}
			break;
		default:
			break;

		}
		return false;
	}
}
