/*
 * Handles two kinds of broadcast. For the push action, "android.cn.zhui.push" followed by the
 * appid string, it posts a notification for the pushed content when the current hour lies in the
 * user's window and background notification is on; tapping it opens AlarmAlert with the same six
 * extras. Any other action starts the background checker: with notification on and a saved login
 * string, it stores that string in ApiUrlBuilder.loginStr and starts CheckNewService or
 * TuisongService according to push_mode; otherwise it exits the app.
 */
package cn.ralrotra.client2608000;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.ZhuiState;
import unnamed.ApiUrlBuilder;

public class BootReceiver extends BroadcastReceiver
{
	/**
	 * Looked up on the first push broadcast and reused for later ones handled by the same receiver
	 * instance.
	 */
	private NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		ApiClient.log("TuisongService", "in BootReceivce");
		ApiClient.log("TuisongService", "android.cn.zhui.push" + context.getString(R.string.appid));
		ApiClient.log("TuisongService", "intent.getAction() = " + intent.getAction());
		if (intent.getAction().equals("android.cn.zhui.push" + context.getString(R.string.appid)))
		{
			if (notificationManager == null)
			{
				notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			}
			SharedPreferences eventPreferences = context.getSharedPreferences("cn.ralrotra.client2608000_preferences", Context.MODE_PRIVATE);
			// Hours are stored as strings with defaults 7 and 20; the window check below includes
			// both ends.
			int startHour = Integer.parseInt(eventPreferences.getString("starttime", "7"));
			int endHour = Integer.parseInt(eventPreferences.getString("endtime", "20"));

			boolean vibrate = eventPreferences.getBoolean("vibrate", false);
			SimpleDateFormat hourFormat = new SimpleDateFormat("HH");		
			// Hour of day in 24-hour form: with the defaults, 20:45 gives 20 and passes, while
			// 21:05 gives 21 and fails. A start later than the end, such as 22 and 6, never
			// passes.
			int currentHour = Integer.parseInt(hourFormat.format(new Date()));
			// Background notification defaults to on only when init_bg_notification is "1".
			if (currentHour >= startHour && currentHour <= endHour && eventPreferences.getBoolean("bgnotification", context.getString(R.string.init_bg_notification).equals("1") ? true : false))
			{
				Bundle extras = intent.getExtras();
				// A push broadcast without extras is dropped without a notification.
				if (extras != null)
				{
					ZhuiState zhuiState = new ZhuiState();

					zhuiState.scid = extras.getInt("SCID");
					zhuiState.softId = extras.getInt("SoftID");
					zhuiState.newLastId = extras.getLong("NewLastID");
					zhuiState.newContent = extras.getString("NewContent");
					zhuiState.zhuiType = extras.getInt("ZhuiType");
					zhuiState.zhuiId = extras.getInt("ZhuiID");
					// Instantiate a Notification: 

					Notification notification = new Notification(R.drawable.ic_launcher, context.getString(R.string.str_zhuimessage), System.currentTimeMillis());

					// With vibrate on, DEFAULT_ALL adds vibration and lights to the sound;
					// otherwise only the sound plays.
					if (vibrate)
					{
						notification.defaults = Notification.DEFAULT_ALL;
					}	
					else
					{
						notification.defaults = Notification.DEFAULT_SOUND;
					}
					// Removes the notification once the user taps it.
					notification.flags |= Notification.FLAG_AUTO_CANCEL;

					// Define the Notification's expanded message and Intent: 
					Intent notificationIntent = new Intent(context, AlarmAlert.class);

					Bundle zhuiBundle = new Bundle();

					zhuiBundle.putInt("SCID", zhuiState.scid);
					zhuiBundle.putInt("SoftID", zhuiState.softId);
					zhuiBundle.putLong("NewLastID", zhuiState.newLastId);
					zhuiBundle.putString("NewContent", zhuiState.newContent);
					zhuiBundle.putInt("ZhuiType", zhuiState.zhuiType);
					zhuiBundle.putInt("ZhuiID", zhuiState.zhuiId);

					notificationIntent.putExtras(zhuiBundle);

					// NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP
					// drops activities above an existing AlarmAlert.
					notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Every notification uses the same request code with FLAG_UPDATE_CURRENT, so
					// all of them share one PendingIntent whose extras are replaced by those of
					// the latest push.
					PendingIntent contentIntent = PendingIntent.getActivity(context, R.string.str_title, notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);

					notification.setLatestEventInfo(context, context.getString(R.string.str_title), zhuiState.newContent, contentIntent);

					// Pass the Notification to the NotificationManager: 
					notificationManager.notify((int) zhuiState.newLastId, notification);

				}
			}

		}
		else
		{
				ApiClient.log("CheckNewService", "program start");
			SharedPreferences eventPreferences = context.getSharedPreferences("cn.ralrotra.client2608000_preferences", Context.MODE_PRIVATE);
			SharedPreferences loginPreferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
			if (eventPreferences.getBoolean("bgnotification",  context.getString(R.string.init_bg_notification).equals("1") ? true : false))
			{
				String loginStr = loginPreferences.getString("loginstr", "");
				// No saved login string means no user is logged in.
				if (!"".equals(loginStr))
				{
					ApiClient.log("CheckNewService", "user has login");
					ApiUrlBuilder.loginStr = loginStr;
					// Each service is started only when main.isServiceRunning does not report it
					// as running; a push_mode other than "http" or "socket" starts neither.
					if(context.getString(R.string.push_mode).equals("http") && !main.isServiceRunning(context, "cn.ralrotra.client2608000.CheckNewService")) {
						// setPackage keeps the action intent inside this app's package.
						context.startService(new Intent("cn.ralrotra.client2608000.CheckNewService").setPackage(context.getPackageName()));
					} else if(context.getString(R.string.push_mode).equals("socket") && !main.isServiceRunning(context, "cn.ralrotra.push.TuisongService")) {
						context.startService(new Intent("cn.ralrotra.push.TuisongService").setPackage(context.getPackageName()));
					}
				}
				else
				{
					ApiClient.log("CheckNewService", "user has no login");
					MyApplication.instance.exitApp();
				}
			}
			else
			{
				ApiClient.log("CheckNewService", "bgnotification is false");
				MyApplication.instance.exitApp();
			}
		}
	}
}
