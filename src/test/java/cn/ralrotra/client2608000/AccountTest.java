/*
 * Robolectric tests that drive the app through AppDriver against its server. They cover start-up
 * login and registration, automatic registration, the manage-account rows, and user name and
 * password changes. Each test builds a fresh driver. The tests check the "login" preferences that
 * RegisterTask.saveLogin writes, together with ApiUrlBuilder.loginStr and main's latch.
 */
package cn.ralrotra.client2608000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import unnamed.ApiUrlBuilder;

/** Log in, registration, manage account, user name and password changes, and the user panel. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	private final AppDriver d = new AppDriver();
	/**
	 * Mode 0 is MODE_PRIVATE, the same preferences file the app writes its login to.
	 */
	private final SharedPreferences login = d.app.getSharedPreferences("login", 0);

	private static String toast() {
		// Returns the text of the latest toast, or null when none was shown.
		return ShadowToast.getTextOfLatestToast();
	}

	/** The start is over: the latch is open and the kept login is the server's for that user. */
	private void assertStarted(AppDriver driver, StandInServer.User user) {
		assertEquals(0, main.getLatch().getCount());
		assertTrue(driver.foreground() instanceof main);
		assertEquals(user.loginStr, login.getString("loginstr", null));
		assertEquals(user.loginStr, ApiUrlBuilder.loginStr);
	}

	@Test
	public void logsInFromTheStartPrompt() {
		// nanoTime keeps the user name unique among the users the server already holds.
		StandInServer.User user = d.server.addUser("login" + System.nanoTime(), "pw");
		d.launch().dialog(d.app.getString(R.string.button_5));
		// an empty password sends nothing
		d.type("loginusername", user.name).tap("lgoinok");
		// No toast at all shows the request was never sent.
		assertNull(toast());
		d.type("loginpassword", "bad").tap("lgoinok");
		assertEquals("Wrong password", toast());
		assertTrue(d.foreground() instanceof LoginActivity);
		d.type("loginpassword", "pw").tap("lgoinok");
		assertStarted(d, user);
	}

	@Test
	public void registersFromTheStartPrompt() {
		String name = "reg" + System.nanoTime();
		// The name plus "x" is taken in advance, so the first attempt is refused.
		d.server.addUser(name + "x", "pw");
		d.launch().dialog(d.app.getString(R.string.button_13));
		d.type("regusername", name + "x").type("regpassword", "pw").tap("regok");
		assertEquals("User name already taken", toast());
		d.type("regusername", name).tap("regok");
		assertStarted(d, d.server.user(name));
	}

	@Test
	public void registersAutomatically() {
		// a failure tells why and still opens the latch
		d.launch();
		// With the server stopped, picking button_14 starts RegisterTask with no server to answer,
		// so its request fails.
		d.server.stop();
		try {
			d.dialog(d.app.getString(R.string.button_14));
		} finally {
			// Restarted in finally, so a failed step still leaves the server running for later
			// tests.
			StandInServer.start();
		}
		assertNotNull(d.dialog());
		assertEquals(0, main.getLatch().getCount());
		// No login string was kept after the failure.
		assertEquals("", login.getString("loginstr", ""));

		// A new driver repeats the start with the server up; the saved username must name a user
		// the server created.
		AppDriver again = new AppDriver().launch().dialog(d.app.getString(R.string.button_14));
		assertStarted(again, again.server.user(login.getString("username", "")));
	}

	@Test
	public void manageAccountOpensItsFourScreens() {
		d.loggedIn();
		// Index 1 of option_names is the row that opens ManageAccountActivity.
		d.open(new Intent(d.app, OptionListActivity.class)).tap(d.app.getResources().getStringArray(R.array.option_names)[1]);
		int[] rows = { R.string.friends_account_change_username, R.string.friends_account_change_password,
				R.string.reset_account, R.string.friends_account_change_my_info };
		Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class,
				UserInfoActivity.class };
		// rows and screens pair by index; each tap is followed by back to return to the manage
		// screen.
		for (int i = 0; i < rows.length; i++) {
			d.tap(d.app.getString(rows[i]));
			assertEquals(screens[i], d.foreground().getClass());
			d.back();
			assertTrue(d.foreground() instanceof ManageAccountActivity);
		}
	}

	@Test
	public void changesTheUserName() {
		StandInServer.User user = d.loggedIn();
		String name = "renamed" + System.nanoTime();
		d.open(new Intent(d.app, ChangeUsernameActivity.class));
		d.type("change_name_password", "bad").type("change_name_new", name).tap("change_name_submit");
		assertEquals("Wrong password", toast());
		assertTrue(d.foreground() instanceof ChangeUsernameActivity);
		// "secret" is the password loggedIn gives the user, as the password test also shows.
		d.type("change_name_password", "secret").tap("change_name_submit");
		assertEquals("User name changed", toast());
		// A null foreground means the change screen finished itself.
		assertNull(d.foreground());
		assertEquals(name, user.name);
		assertEquals(name, login.getString("username", null));
		// Renaming keeps the same login string, both in the preferences and in ApiUrlBuilder.
		assertEquals(user.loginStr, login.getString("loginstr", null));
		assertEquals(user.loginStr, ApiUrlBuilder.loginStr);
	}

	@Test
	public void changesThePasswordOnlyWithTheOldOne() {
		StandInServer.User user = d.loggedIn();
		d.open(new Intent(d.app, ChangePasswordActivity.class));
		d.type("change_pwd_old", "bad").type("change_pwd_new", "new1").tap("change_pwd_submit");
		assertEquals("Wrong old password", toast());
		assertEquals("secret", user.password);
		assertTrue(d.foreground() instanceof ChangePasswordActivity);
		d.type("change_pwd_old", "secret").tap("change_pwd_submit");
		assertEquals("Password changed", toast());
		assertEquals("new1", user.password);
		// After a change, the saved password is cleared to an empty string.
		assertEquals("", login.getString("password", null));
		assertNull(d.foreground());
	}

	@Test
	public void userInfoShowsThePanelOfTheSavedLogin() {
		// the login is only in the preferences: ApiUrlBuilder reads it back for the request
		StandInServer.User user = d.loggedIn();
		d.open(new Intent(d.app, UserInfoActivity.class).putExtra("isExtends", true));
		assertEquals(user.name, ((TextView) d.find("text_view_description")).getText().toString());
		assertEquals(user.loginStr, ApiUrlBuilder.loginStr);
		// The saved login string travels in requests as the EncryptUserInfo parameter.
		assertTrue(ApiUrlBuilder.buildParams(d.app).contains("&EncryptUserInfo=" + user.loginStr + "&"));
		assertNotNull(d.find("layout_hide_account"));
	}
}
