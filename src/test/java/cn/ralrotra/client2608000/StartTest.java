/*
 * Robolectric tests that drive the app's start through AppDriver, which launches activities, reads
 * the foreground screen and its dialog, and types into or taps views found by name. The start
 * content comes from driver.server, whose start mode decides what the start request returns. A
 * saved login made by loggedIn() before launch() skips the login prompt, and without one the
 * prompt decides how the user gets in. The server mode is read by every AppDriver, as the menu
 * test relies on, so restoreServer puts it back after each test.
 */
package cn.ralrotra.client2608000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ApiUrlBuilder;

/** The start of the app: login or registration, the start content, its dialogs and exit. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * JUnit makes a new test instance per test, so each test gets its own driver; the server
	 * behind it is still shared with other drivers.
	 */
	private final AppDriver driver = new AppDriver();

	/**
	 * Resets the mode to "module" and starts the server again, so a test that switched the mode or
	 * stopped the server leaves neither to the tests after it.
	 */
	@After
	public void restoreServer() {
		driver.server.setStartMode("module");
		driver.server.start();
	}

	/**
	 * Shorthand for the shared driver; see the two-argument form.
	 */
	private boolean shows(String name) {
		return shows(driver, name);
	}

	@Test
	public void withoutLoginThePromptOffersLoginRegisterAndQuickRegister() {
		driver.launch();
		AlertDialog prompt = (AlertDialog) driver.dialog();
		assertEquals("Log in", prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("Register", prompt.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());

		// Quick register saves the login string under "loginstr" in the "login" preferences and
		// the same value in ApiUrlBuilder.loginStr, which the requests carry.
		driver.dialog("Quick register");
		String login = driver.app.getSharedPreferences("login", 0).getString("loginstr", "");
		assertFalse(login.isEmpty());
		assertEquals(login, ApiUrlBuilder.loginStr);
		assertTrue(main.registered);
		assertTrue(shows("main_module"));
		assertTrue(shows("Catalog"));
	}

	@Test
	@Config(qualifiers = "mcc999")
	public void autoRegistrationRegistersWithoutAsking() {
		driver.launch();
		assertNull(driver.dialog());
		assertFalse(driver.app.getSharedPreferences("login", 0).getString("loginstr", "").isEmpty());
		assertTrue(shows("main_module"));
	}

	@Test
	public void theLoginScreenOfThePromptReleasesTheStart() {
		driver.server.addUser("prompted", "pass1");
		driver.launch().dialog("Log in");
		assertEquals(LoginActivity.class, driver.foreground().getClass());
		// After the login screen finishes, the start goes on in main and reaches the module
		// content.
		driver.type("loginusername", "prompted").type("loginpassword", "pass1").tap("lgoinok");
		assertEquals(main.class, driver.foreground().getClass());
		assertTrue(shows("main_module"));
	}

	@Test
	public void aSavedLoginGoesStraightToTheContentAndChecksTheShopLogin() {
		driver.loggedIn();
		// the login check sets the shop flag from the server: not a shop user yet
		MyApplication.isWeshopUser = true;
		driver.launch();
		assertNull(driver.dialog());
		assertTrue(shows("main_module"));
		assertTrue(shows("bottom_item_name"));
		assertFalse(MyApplication.isWeshopUser);
	}

	/**
	 * A new AppDriver per mode gives each start its own launch, while the mode set on the shared
	 * server still reaches it.
	 */
	private static AppDriver startedLoggedIn() {
		AppDriver driver = new AppDriver();
		driver.loggedIn();
		return driver.launch();
	}

	/**
	 * False when no view has that name; isShown also needs every ancestor to be visible, so a view
	 * inside a hidden layout counts as not shown.
	 */
	private static boolean shows(AppDriver driver, String name) {
		View view = driver.find(name);
		return view != null && view.isShown();
	}

	@Test
	public void theMenuShowsAsGridOrListByDisplayModeAndAnHtmlStartPageInTheWebView() {
		// The mode must be set before launch, because the layout is picked from the start answer.
		driver.server.setStartMode("grid");
		AppDriver grid = startedLoggedIn();
		assertTrue(shows(grid, "main_menu_grid"));
		assertFalse(shows(grid, "main_menu_list"));
		assertTrue(shows(grid, "menu_grid_text"));

		driver.server.setStartMode("list");
		AppDriver list = startedLoggedIn();
		assertTrue(shows(list, "main_menu_list"));
		assertFalse(shows(list, "main_menu_grid"));
		assertTrue(shows(list, "menu_list_text"));

		driver.server.setStartMode("html");
		AppDriver html = startedLoggedIn();
		assertTrue(shows(html, "webView"));
		assertFalse(shows(html, "main_menu_grid") || shows(html, "main_page"));
	}

	@Test
	public void aStartErrorOffersRetryAndExit() {
		driver.loggedIn();
		// With the server stopped the start request fails and an error dialog offers Retry; the
		// server is restarted before Retry so the second try reaches the content.
		driver.server.stop();
		driver.launch();
		AlertDialog error = (AlertDialog) driver.dialog();
		assertEquals("Retry", error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		driver.server.start();
		driver.dialog("Retry");
		assertTrue(shows("main_module"));

		// An unknown mode gives a start answer the app shows as an error message, and Exit then
		// ends the app.
		driver.server.setStartMode("no such mode");
		AppDriver failing = new AppDriver();
		failing.loggedIn();
		failing.launch();
		assertTrue(shadowOf((AlertDialog) failing.dialog()).getMessage().length() > 0);
		failing.dialog("Exit");
		// Either outcome counts, since the finishing activity may still be the foreground one.
		assertTrue(failing.foreground() == null || failing.foreground().isFinishing());
	}

	@Test
	public void tappingABottomZoneOrAMenuItemRunsItsAction() {
		driver.loggedIn();
		driver.launch();
		driver.tap("Catalog");
		assertEquals(BaseActivity.class, driver.foreground().getClass());
	}

	@Test
	public void backAsksBeforeExitAndExitClosesEveryScreen() {
		driver.loggedIn();
		// Back from the Catalog page returns to main, and a second back on main asks before it
		// exits.
		driver.launch().tap("Catalog").back();
		assertEquals(main.class, driver.foreground().getClass());
		driver.back();
		assertEquals("Exit the app?", shadowOf((AlertDialog) driver.dialog()).getMessage().toString());
		driver.dialog("OK");
		assertNull(driver.foreground());
	}

	@Test
	public void baseActivityShowsAModulePageWithItsHeader() {
		driver.loggedIn();
		// An ActionItem built by hand: actionName becomes the page header and dynaId 1 names the
		// module page to load.
		unnamed.ActionItem item = new unnamed.ActionItem();
		item.actionName = "Spring sale";
		item.dynaId = 1;
		// Opening main with an Intent gives runAction an activity to start from.
		driver.open(new Intent(driver.app, main.class));
		unnamed.ActionDispatcher.runAction(driver.foreground(), item, null);
		// settle() runs the pending work, so the new page is in the foreground before it is
		// checked.
		driver.settle();
		assertEquals(BaseActivity.class, driver.foreground().getClass());
		assertTrue(shows("Spring sale"));
		assertTrue(shows("search_content"));
	}

	@Test
	public void aFailingStatusOffersTheSuggestedActionAndCancel() {
		driver.loggedIn();
		driver.launch();
		unnamed.ActionItem missing = new unnamed.ActionItem();
		// dynaId 999 names no page, so the server answers with a failing status, which the app
		// shows in AlertDialogActivity with "Page not found", the suggested action and Cancel.
		missing.dynaId = 999;
		unnamed.ActionDispatcher.runAction(driver.foreground(), missing, null);
		driver.settle();
		assertEquals(cn.ralrotra.client2608000.component.AlertDialogActivity.class, driver.foreground().getClass());
		assertEquals("Page not found", shadowOf((AlertDialog) driver.dialog()).getMessage().toString());
		driver.dialog("Cancel");
		assertEquals(main.class, driver.foreground().getClass());

		// The same failing item is run again, this time to take the suggested action, which opens
		// a module page.
		unnamed.ActionDispatcher.runAction(driver.foreground(), missing, null);
		driver.settle().dialog("Open the home page");
		assertEquals(BaseActivity.class, driver.foreground().getClass());
		assertTrue(shows("search_content"));
	}
}
