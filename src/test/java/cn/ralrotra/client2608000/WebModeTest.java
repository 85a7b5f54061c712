/*
 * Tests the web start mode, in which main hands over to HtmlModeActivity, and checks its WebView,
 * toolbar, start-up ad, result handling and touch-driven buttons. start() saves a login, switches
 * the server to "web" and launches, in that order, so that the first start request already sees
 * the web mode. restoreServer only resets the mode, because no test here stops the server.
 */
package cn.ralrotra.client2608000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A web-mode app: main opens HtmlModeActivity, with its start-up ad, toolbar, back and results. */
@RunWith(RobolectricTestRunner.class)
public class WebModeTest {
	private final AppDriver driver = new AppDriver();

	@After
	public void restoreServer() {
		driver.server.setStartMode("module");
	}

	/**
	 * Returns the foreground activity cast to HtmlModeActivity; if web mode did not open it, the
	 * cast throws.
	 */
	private HtmlModeActivity start() {
		driver.loggedIn();
		driver.server.setStartMode("web");
		driver.launch();
		return (HtmlModeActivity) driver.foreground();
	}

	@Test
	public void theStartUrlLoadsWithItsToolbarAndTheResultCodesAct() {
		HtmlModeActivity web = start();
		// The WebView is first loaded with the server's web home page.
		assertEquals("http://127.0.0.1:18080/web/home.html", shadowOf(web.webView).getLastLoadedUrl());
		assertTrue(web.findViewById(0x7f0900ae).isShown());
		assertEquals(View.GONE, web.findViewById(0x7f0900b1).getVisibility());

		// The refresh button reloads the WebView rather than loading a new URL.
		driver.tap("html_refresh");
		assertTrue(shadowOf(web.webView).getReloadInvocations() > 0);

		// Delivering this result makes the activity finish and pass result code 2 on to its
		// caller.
		AppDriver.deliverResult(web, 60234, 6, null);
		assertTrue(web.isFinishing());
		assertEquals(2, shadowOf(web).getResultCode());
	}

	@Test
	public void backOnTheFirstPageClosesTheApp() {
		start();
		// Back with no page history in the WebView closes the app rather than going back a page.
		driver.back();
		assertNull(driver.foreground());
	}

	@Test
	public void theStartAdShowsWhenDueHidesAfterItsDelayAndATapRunsItsAction() {
		HtmlModeActivity web = start();
		// HtmlBrowerRootLayout holds the start-up ad, shown at once, and the date it was shown is
		// saved as LastAdvPopupDate in the "login" preferences.
		View ad = web.findViewById(R.id.HtmlBrowerRootLayout);
		assertTrue(ad.isShown());
		assertFalse(driver.app.getSharedPreferences("login", 0).getString("LastAdvPopupDate", "").isEmpty());
		// Advancing the main looper's clock by four seconds runs the delayed step that hides the
		// ad.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertFalse(ad.isShown());

		// A second launch in the same application finds LastAdvPopupDate already set, so the ad is
		// not due and stays hidden.
		AppDriver again = new AppDriver();
		again.server.setStartMode("web");
		again.launch();
		assertFalse(again.foreground().findViewById(R.id.HtmlBrowerRootLayout).isShown());
	}

	@Test
	public void aTapOnTheAdRunsItsAction() {
		HtmlModeActivity web = start();
		// A tap on the ad image hides the ad and runs its action, which opens a BaseActivity page.
		driver.tap("html_ad_image");
		assertFalse(web.findViewById(R.id.HtmlBrowerRootLayout).isShown());
		assertEquals(BaseActivity.class, driver.foreground().getClass());
	}

	@Test
	public void aTouchOnThePageShowsButtonsThatDragAndATapOnTheMenuBringsTheToolbarBack() {
		HtmlModeActivity web = start();
		// The ad is hidden first so the touches reach the page and not the ad.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		View toolbar = web.findViewById(R.id.html_toolbar), menu = web.findViewById(R.id.html_menu);
		// A down and an up at the same point make a tap on the page, which hides the toolbar and
		// shows the menu button.
		web.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		web.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		driver.settle();
		assertEquals(View.GONE, toolbar.getVisibility());
		int[] at = new int[2];
		menu.getLocationInWindow(at);
		// A touch from one point to another 100 pixels lower drags the menu button; a drag is not
		// a tap, so the toolbar stays hidden.
		driver.touch(at[0] + 5, at[1] + 5, at[0] + 5, at[1] + 105);
		assertEquals(View.GONE, toolbar.getVisibility());
		// The location is read again because the drag moved the button.
		menu.getLocationInWindow(at);
		// A touch with one point is a tap, and a tap on the menu button shows the toolbar again.
		driver.touch(at[0] + 5, at[1] + 5);
		assertEquals(View.VISIBLE, toolbar.getVisibility());
	}
}
