/*
 * Decides on each alarm broadcast whether to run a check for new content. It goes on only when
 * background notification is on, the AppID extra names this package (CheckNewService's alarm sets
 * it), a usable network is active and the current hour lies in the user's window. Then it starts a
 * NewContentCheckThread with this receiver and the context. The context and notificationManager
 * fields are set before that, so the thread gets a receiver with both filled.
 */
package cn.ralrotra.client2608000;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.NewContentCheckThread;

public class CheckAlarmReceiver extends BroadcastReceiver
{
	private Context context;
	public NotificationManager notificationManager;
	public static int alarmCount = 0;

	@Override
	public void onReceive(Context context, Intent intent)
	{	
		this.context = context;
		ApiClient.log("CheckNewService", "CheckAlarmReceiver:onReceive");
		// Set on every broadcast before any check, so the field is filled whichever path follows.
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		SharedPreferences eventPreferences = context.getSharedPreferences("cn.ralrotra.client2608000_preferences", Context.MODE_PRIVATE);
		if(eventPreferences.getBoolean("bgnotification", context.getString(R.string.init_bg_notification).equals("1") ? true : false)) {
			// Without extras, getExtras is null and getString throws; the catch turns that into a silent
			// return. An AppID of another package is also ignored.
			try
			{
				Bundle extras = intent.getExtras();
				String appID = extras.getString("AppID");
				if(appID == null)
				{
					ApiClient.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:null");
					return;
				}
				else if(appID != null && !appID.equals("cn.ralrotra.client2608000"))
				{
					ApiClient.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:" + appID);
					return;
				}
			}
			catch(Exception ex)
			{
				return;
			}
			// Same inclusive window as in BootReceiver: with the defaults 7 and 20, the hours 7
			// through 20 pass.
			int startHour = Integer.parseInt(eventPreferences.getString("starttime", "7"));
			int endHour = Integer.parseInt(eventPreferences.getString("endtime", "20"));
			ApiClient.log("CheckNewService", "starttime:" + startHour + ",endtime" + endHour);

			SimpleDateFormat hourFormat = new SimpleDateFormat("HH");		
			int currentHour = Integer.parseInt(hourFormat.format(new Date()));
			//检测网络是否有效  
			ConnectivityManager connectivityManager= (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
			TelephonyManager telephonyManager = (TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE);
            NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
            boolean isActiveNetwork = false;
            // With background data turned off in the system settings, the device counts as offline
            // whatever network is active.
            if (activeInfo != null && connectivityManager.getBackgroundDataSetting())
            {
                isActiveNetwork = true;
                int networkType = activeInfo.getType();
                int networkSubType = activeInfo.getSubtype();
                // Mobile counts only with a known subtype and no roaming. Every other type counts
                // as offline.
                switch (networkType)
                {
                    case ConnectivityManager.TYPE_WIFI:
                        // isConnected is false while the link is still connecting, so such a
                        // network counts as offline.
                        isActiveNetwork = activeInfo.isConnected();
                        break;
                    case ConnectivityManager.TYPE_MOBILE:
                        // Subtype 0 is TelephonyManager.NETWORK_TYPE_UNKNOWN.
                        if (networkSubType > 0 && !telephonyManager.isNetworkRoaming())
                        { isActiveNetwork = activeInfo.isConnected(); }
                        else { isActiveNetwork = false; }
                        break;
                    default:
                        isActiveNetwork = false;
                        break;
                }
            }
            // The network test comes first, so when offline the hour window is not tested and only
            // the network message is logged.
            if(!isActiveNetwork) {
            	ApiClient.log("CheckNewService", "Network not connect");
            	
            } else if (currentHour >= startHour && currentHour <= endHour)
			{
				// Runs in a separate thread started here; onReceive returns without waiting for
				// it.
				new NewContentCheckThread(this,context).start();
			}
			else
			{
				ApiClient.log("CheckNewService", "Time error");
			}
		} 
	}
}
