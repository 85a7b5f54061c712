/*
 * Exercises the app's background work against driver.server: the polling service's repeating
 * alarm, BootReceiver at boot and on a push intent, the AlarmAlert dialog, and the push socket
 * service. Each test first writes the preferences the code reads (interval, starttime, endtime),
 * sets the shadow network state and logs in as needed. It then fires receivers or the alarm by
 * hand and reads notifications back from the shadow NotificationManager. The hour field holds the
 * current hour, so each test can build a time window that does or does not contain now.
 */
package cn.ralrotra.client2608000;

import static org.junit.Assert.assertEquals;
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The background duties: polling, the boot receiver, the push alert and the push socket. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
	private final AppDriver driver = new AppDriver();
	/**
	 * Named as Android's default shared preferences for the package, so these are the values the
	 * code under test reads.
	 */
	private final SharedPreferences settings = driver.app.getSharedPreferences("cn.ralrotra.client2608000_preferences", 0);
	/**
	 * The local hour, 0 to 23, read once when the test object is built.
	 */
	private final int hour = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));

	private void hours(int start, int end) {
		// The hours are stored as strings; commit writes before returning, so the next check
		// already sees them.
		settings.edit().putString("starttime", String.valueOf(start)).putString("endtime", String.valueOf(end)).commit();
	}

	private void network(Integer type) {
		ConnectivityManager manager = (ConnectivityManager) driver.app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null type removes the active network, so the check finds no connection; any other type
		// gives a connected network of that type.
		shadowOf(manager).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
		// Background data is switched on so that only the network info decides whether a check may
		// run.
		shadowOf(manager).setBackgroundDataSetting(true);
	}

	private Notification notification(int id) {
		NotificationManager manager = (NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Returns null when no notification with that id has been posted, which the negative
		// assertions rely on.
		return shadowOf(manager).getNotification(id);
	}

	/** Fires the alarm CheckNewService set, as the alarm service would, and waits for its check. */
	private void fireAlarm(ShadowAlarmManager.ScheduledAlarm alarm) throws InterruptedException {
		// Robolectric never fires alarms by itself, so the intent saved in the alarm's
		// PendingIntent is delivered straight to CheckAlarmReceiver.
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		driver.receive(CheckAlarmReceiver.class, intent);
		// The pause and the settle give the check, which may finish after the receiver returns,
		// time to post its notification.
		Thread.sleep(500);
		driver.settle();
	}

	@Test
	public void pollingChecksForNewContentOnItsAlarmAndTheAlertOpensIt() throws Exception {
		driver.loggedIn();
		// One hour in milliseconds; the scheduled alarm must repeat at exactly this interval.
		settings.edit().putString("interval", "3600000").commit();
		// A window from the current hour to the current hour contains now, so the check is allowed
		// to run.
		hours(hour, hour);
		network(ConnectivityManager.TYPE_WIFI);
		// Creating the service schedules the repeating alarm that is read back next.
		Robolectric.buildService(CheckNewService.class).create();
		AlarmManager alarms = (AlarmManager) driver.app.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(3600000L, alarm.getIntervalMs());

		long id = driver.server.publish(0, "Autumn tea", "The autumn harvest is in.");
		fireAlarm(alarm);
		Notification notification = notification(1);
		assertNotNull(notification);
		Intent alert = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(AlarmAlert.class.getName(), alert.getComponent().getClassName());
		assertTrue(alert.getStringExtra("NewContent").contains("Autumn tea"));
		// lastID now holds the newest published id, so a later poll reports only content after it.
		assertEquals(String.valueOf(id), settings.getString("lastID", ""));

		driver.open(alert);
		assertEquals(alert.getStringExtra("NewContent"), shadowOf((AlertDialog) driver.dialog()).getMessage().toString());
		driver.dialog("View");
		assertEquals(BaseActivity.class, driver.foreground().getClass());
		assertTrue(driver.find("Autumn tea") != null);
		// the next new content: the alert opens with it
		driver.server.publish(0, "Winter tea", "Warm up.");
		fireAlarm(alarm);
		assertTrue(shadowOf(notification(1).contentIntent).getSavedIntent().getStringExtra("NewContent").contains("Winter tea"));
	}

	@Test
	public void theCheckRunsOnlyInsideTheHoursAndWithANetwork() throws Exception {
		driver.loggedIn();
		Robolectric.buildService(CheckNewService.class).create();
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(
				(AlarmManager) driver.app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		driver.server.publish(0, "Winter tea", "Warm up.");

		// No network while the hours cover the whole day, so no notification is posted.
		network(null);
		hours(0, 23);
		fireAlarm(alarm);
		assertNull(notification(1));

		network(ConnectivityManager.TYPE_WIFI);
		// A window that starts at the next hour excludes now: at 14 the window 15 to 23 blocks the
		// check.
		hours(hour + 1, 23);
		fireAlarm(alarm);
		assertNull(notification(1));

		// A window from 0 up to the current hour includes now, so with a network the content is
		// finally posted.
		hours(0, hour);
		fireAlarm(alarm);
		assertNotNull(notification(1));
	}

	@Test
	public void theAlertsCancelClosesIt() {
		Intent alert = new Intent(driver.app, AlarmAlert.class).putExtra("NewContent", "Sale today").putExtra("ZhuiType", 2);
		driver.open(alert);
		driver.dialog("Cancel");
		// Cancel finishes the alert activity, leaving nothing in the foreground.
		assertNull(driver.foreground());
	}

	@Test
	public void atBootWithALoginThePollingServiceStartsAndWithoutOneNothingRuns() {
		driver.receive(BootReceiver.class, new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Without a login, boot starts no service at all.
		assertTrue(driver.services.isEmpty());

		driver.loggedIn();
		driver.receive(BootReceiver.class, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(CheckNewService.class, driver.services.get(0).getClass());
	}

	@Test
	public void aPushInsideTheHoursNotifiesAndOpensTheAlert() {
		// NewLastID 77 is used as the notification id, which is why notification(77) is checked
		// below.
		Intent push = new Intent("android.cn.zhui.push2608000").putExtra("NewContent", "New arrivals")
				.putExtra("NewLastID", 77L).putExtra("ZhuiType", 2).putExtra("ZhuiID", 402);
		// Outside the window the push is dropped and nothing is posted.
		hours(hour + 1, 23);
		driver.receive(BootReceiver.class, push);
		assertNull(notification(77));

		hours(hour, hour);
		driver.receive(BootReceiver.class, push);
		Intent alert = shadowOf(notification(77).contentIntent).getSavedIntent();
		driver.open(alert);
		assertEquals("New arrivals", shadowOf((AlertDialog) driver.dialog()).getMessage().toString());
	}

	@Test
	@Config(qualifiers = "mcc999")
	public void inSocketModeTheTokenIsBoundAndAPushReachesTheBootReceiver() throws Exception {
		hours(0, 23);
		driver.launch();
		assertTrue(driver.services.get(0) instanceof cn.ralrotra.push.TuisongService);
		// Binding happens in the background, so this polls up to 50 times, 100 ms apart (about
		// five seconds), until the token is stored as TSID.
		for (int i = 0; i < 50 && !main.token.equals(main.getPrefs().getString("TSID")); i++) {
			Thread.sleep(100);
			driver.settle();
		}
		assertTrue(main.getPrefs().getBoolean("haveSend"));
		assertTrue(!main.token.isEmpty() && main.token.equals(main.getPrefs().getString("TSID")));

		long id = driver.server.publish(0, "Pushed tea", "Straight to you.");
		// The published id is also the id of the pushed notification; the wait is the same
		// five-second bound.
		for (int i = 0; i < 50 && notification((int) id) == null; i++) {
			Thread.sleep(100);
			driver.settle();
		}
		assertNotNull(notification((int) id));
	}
}
