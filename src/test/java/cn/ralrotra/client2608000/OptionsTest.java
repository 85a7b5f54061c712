/*
 * Drives the options list, the update check and the local settings screen through AppDriver, which
 * holds the Application, the server handle and the list of started services. Option rows are found
 * by their visible labels from the option_names array, so the row indexes used here follow that
 * array's order. Settings are read back straight from the default SharedPreferences file, where
 * the polling service and the push receiver look them up. Tests that change the server's config or
 * offered version put it back in finally blocks so the change does not outlive the test.
 */
package cn.ralrotra.client2608000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.Calendar;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import unnamed.ApiUrlBuilder;

/** The options menu, the update check and the local settings the pollers read. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	/**
	 * JUnit 4 makes a new instance for each test method, so every test gets its own driver and app
	 * state.
	 */
	private final AppDriver d = new AppDriver();
	/**
	 * The default preferences file, named after the package with _preferences; interval,
	 * starttime, endtime, vibrate and bgnotification are read back from it.
	 */
	private final SharedPreferences settings = d.app.getSharedPreferences("cn.ralrotra.client2608000_preferences", 0);
	/**
	 * Row labels in list order: index 1 is the account row, 2 opens local settings, 3 checks for
	 * an update, 4 goes back to home, 5 logs out and 6 asks for confirmation in a dialog.
	 */
	private final String[] rows = d.app.getResources().getStringArray(R.array.option_names);

	@Test
	public void optionsFromTheUserPanel() {
		d.loggedIn();
		// Options reached through the user panel's layout_hide_account button rather than the menu
		// key.
		d.open(new Intent(d.app, UserInfoActivity.class)).tap("layout_hide_account");
		assertTrue(d.foreground() instanceof OptionListActivity);
		// reached from Manage account's panel: no account row
		assertNull(d.find(rows[1]));
		d.tap(rows[2]);
		assertTrue(d.foreground() instanceof LocalSettingsActivity);
		// back() returns to the options list before row 6 is tapped.
		d.back().tap(rows[6]);
		assertNotNull(d.dialog());
		// Presses the dialog button labelled with the sure string.
		d.dialog(d.app.getString(R.string.sure));
		// back to home closes the options and the panel
		d.tap(rows[4]);
		assertNull(d.foreground());

		// Logging out empties both the stored loginstr and the static ApiUrlBuilder.loginStr, and
		// leaves no activity in front.
		d.open(new Intent(d.app, OptionListActivity.class)).tap(rows[5]);
		assertEquals("", d.app.getSharedPreferences("login", 0).getString("loginstr", ""));
		assertEquals("", ApiUrlBuilder.loginStr);
		assertNull(d.foreground());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void theStartScreensMenuKeyOpensOptionsWithTheAccountRowUnlessTheConfigurationHidesIt() {
		d.loggedIn();
		d.launch().menu();
		assertTrue(d.foreground() instanceof OptionListActivity);
		assertNotNull(d.find(rows[1]));
		// The config map is the server's live data, so the next launch sees HideAccount without a
		// restart.
		Map<String, Object> start = (Map<String, Object>) ((Map<?, ?>) d.server.data("config")).get("Start");
		start.put("HideAccount", true);
		try {
			d.launch().menu();
			assertTrue(d.foreground() instanceof OptionListActivity);
			assertNull(d.find(rows[1]));
		} finally {
			// Reset even if an assertion fails, so the next launch shows the account row again.
			start.put("HideAccount", false);
		}
	}

	@Test
	public void updateCheck() {
		d.loggedIn();
		d.open(new Intent(d.app, OptionListActivity.class));
		// Keeps the version and comment offered before the test so the finally block can offer
		// them again.
		Map<?, ?> offered = (Map<?, ?>) ((Map<?, ?>) d.server.data("config")).get("Update");
		try {
			// 7.5 counts as newer than the app, so the check shows a dialog with the version and
			// its notes.
			d.server.setVersion("7.5", "Test notes");
			d.tap(rows[3]);
			String message = String.valueOf(shadowOf((AlertDialog) d.dialog()).getMessage());
			assertTrue(message, message.contains("7.5") && message.contains("Test notes"));
			// Cancel closes the dialog without downloading; the row is then tapped again to take
			// the positive path.
			d.dialog(d.app.getString(R.string.cancel));
			assertNull(d.dialog());
			d.tap(rows[3]);
			((AlertDialog) d.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// The download is started from the main looper, so it is drained before the next
			// started activity is read.
			shadowOf(Looper.getMainLooper()).idle();
			Intent download = shadowOf(d.app).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, download.getAction());
			// The download link ends with the offered version name, here -7.5.apk.
			assertTrue(download.getDataString(), download.getDataString().endsWith("-7.5.apk"));

			// no newer version: the server's text
			d.server.setVersion("1.0", "Same");
			// 1.0 is not newer: no dialog, only a toast with the server's text.
			d.tap(rows[3]);
			assertNull(d.dialog());
			assertEquals("You have the latest version (1.0)", ShadowToast.getTextOfLatestToast());

			// no answer: the error's own text
			int shown = ShadowToast.shownToastCount();
			d.server.stop();
			d.tap(rows[3]);
			assertNull(d.dialog());
			// With the server down, exactly one more toast appears and still no dialog.
			assertEquals(shown + 1, ShadowToast.shownToastCount());
		} finally {
			// stop() shut the server down, so it is started again before the earlier offer is put
			// back.
			StandInServer.start().setVersion((String) offered.get("VersionName"), (String) offered.get("Comment"));
		}
	}

	@Test
	public void settingsAreKeptInTheFormsThePollersRead() {
		d.open(new Intent(d.app, LocalSettingsActivity.class));
		((LocalSettingsActivity) d.foreground()).getListView().setSelection(4);
		d.settle().tap(d.app.getString(R.string.settings_vibrate));
		((LocalSettingsActivity) d.foreground()).getListView().setSelection(0);
		// a new interval restarts the polling service, whose alarm repeats in milliseconds
		d.tap(d.app.getString(R.string.settings_interval)).dialog("Every hour");
		// The interval is stored as a string of milliseconds: one hour is 60 × 60 × 1000 =
		// 3600000, and the alarm repeats at that same value.
		assertEquals("3600000", settings.getString("interval", null));
		AlarmManager alarms = (AlarmManager) d.app.getSystemService(Context.ALARM_SERVICE);
		assertEquals(3600000, shadowOf(alarms).getScheduledAlarms().get(0).interval);
		assertEquals(1, d.services.size());

		// Turning background notification off stops the service and cancels its alarm; turning it
		// on again starts CheckNewService.
		d.tap(d.app.getString(R.string.settings_bgnotification));
		assertFalse(settings.getBoolean("bgnotification", true));
		assertTrue(d.services.isEmpty());
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
		d.tap(d.app.getString(R.string.settings_bgnotification));
		assertTrue(settings.getBoolean("bgnotification", false));
		assertTrue(d.services.get(0) instanceof CheckNewService);

		// The hours are stored as the strings picked in the dialogs.
		d.tap(d.app.getString(R.string.settings_starttime)).dialog("8");
		d.tap(d.app.getString(R.string.settings_endtime)).dialog("21");
		assertEquals("8", settings.getString("starttime", null));
		assertEquals("21", settings.getString("endtime", null));
		// The vibrate tap made before the interval change is still kept.
		assertTrue(settings.getBoolean("vibrate", false));
	}

	@Test
	public void pushNotifiesOnlyInsideTheHours() {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		NotificationManager notifications = (NotificationManager) d.app.getSystemService(Context.NOTIFICATION_SERVICE);
		// both edges are inside
		window(hour, hour).putBoolean("vibrate", true).commit();
		push(1);
		assertEquals(Notification.DEFAULT_ALL, shadowOf(notifications).getNotification(1).defaults);
		// At 14:xx, for example, windows 14–14 notify while 15–15 and 0–13 do not, so only push 1
		// is posted.
		window(hour + 1, hour + 1).commit();
		push(2);
		window(0, hour - 1).commit();
		push(3);
		assertEquals(1, shadowOf(notifications).size());
	}

	/**
	 * Returns the editor so a caller can add more values before commit.
	 */
	private SharedPreferences.Editor window(int start, int end) {
		return settings.edit().putString("starttime", String.valueOf(start)).putString("endtime", String.valueOf(end));
	}

	/**
	 * Broadcasts the push action, built from the app id, to BootReceiver; after push(1) the
	 * notification is read under id 1.
	 */
	private void push(long id) {
		d.receive(BootReceiver.class, new Intent("android.cn.zhui.push" + d.app.getString(R.string.appid))
				.putExtra("NewLastID", id).putExtra("NewContent", "News " + id));
	}
}
