/*
 * Schedules the periodic new-content check. When background notification is on at creation, it
 * sets a repeating wakeup alarm that broadcasts to CheckAlarmReceiver with this package as AppID,
 * first right away and then every intervalMillis. onDestroy cancels that alarm. Binding returns a
 * CheckNewServiceBinder over this service.
 */
package cn.ralrotra.client2608000;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.ApiClient;
import unnamed.CheckNewServiceBinder;

public class CheckNewService extends Service {
	/**
	 * Static, so an interval read from the preferences stays for later instances and becomes the
	 * default when the preference is missing.
	 */
	private static long intervalMillis = 21600000L; // default interval: 6 hours
	private final IBinder binder = new CheckNewServiceBinder(this);
	private AlarmManager alarmManager = null;
	private PendingIntent alarmIntent = null;

	@Override
	public IBinder onBind(Intent intent) {
		ApiClient.log("CheckNewService", "service onBind");
		return binder;
	}

	@Override
	public void onCreate() {
		ApiClient.log("CheckNewService", "service create");
		SharedPreferences eventPreferences = getSharedPreferences("cn.ralrotra.client2608000_preferences", Context.MODE_PRIVATE);
		if (eventPreferences.getBoolean("bgnotification", getString(R.string.init_bg_notification).equals("1") ? true : false)) { 

			ApiClient.log("CheckNewService", "startING");

			// The preference holds milliseconds as a string, e.g. "3600000" gives an hourly check.
			intervalMillis = Long.parseLong(eventPreferences.getString("interval", String.valueOf(intervalMillis)));
			ApiClient.log("CheckNewService", "interval:"+intervalMillis);
			Intent receiverIntent  = new Intent(CheckNewService.this, CheckAlarmReceiver.class);
			receiverIntent.putExtra("AppID", "cn.ralrotra.client2608000");
			alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a later
			// onCreate replaces the earlier alarm instead of adding a second one.
			this.alarmIntent = PendingIntent.getBroadcast(this, 0, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			// Starting at the current elapsed time makes the first check fire at once; the WAKEUP
			// type wakes the device for each check.
			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), CheckNewService.intervalMillis, this.alarmIntent);
		} else {
			ApiClient.log("CheckNewService", "service:bgnotification false");
		}
	}

	@Override
	public void onDestroy() {
		ApiClient.log("CheckNewService", "onDestroy");
		// Both are null when notification was off at creation, and then there is nothing to
		// cancel.
		if (this.alarmManager != null && this.alarmIntent != null) {
			this.alarmManager.cancel(this.alarmIntent);
		}
		super.onDestroy();
	}

}
