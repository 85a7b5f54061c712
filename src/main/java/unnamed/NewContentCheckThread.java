/*
 * Polls the content service for items newer than the stored last ID. The last ID is kept as a
 * string in the app's default preferences, starting at "0", and each successful reply can move it
 * forward, so the next run asks only for newer content. A nonzero new count is added to
 * CheckAlarmReceiver.alarmCount, and a notification is raised through the receiver's notification
 * manager that opens AlarmAlert. Any failure is only logged.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.ralrotra.client2608000.AlarmAlert;
import cn.ralrotra.client2608000.CheckAlarmReceiver;
import cn.ralrotra.client2608000.R;

/**
 * Asks the server for new content and posts a notification when there is some.
 */
public class NewContentCheckThread extends Thread {

    private CheckAlarmReceiver receiver;
    private Context context;

    public NewContentCheckThread(CheckAlarmReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    public void run() {
        try {
            ApiClient.log("CheckNewService", "Checking new content...");
            SharedPreferences settings = context.getSharedPreferences("cn.ralrotra.client2608000_preferences", Context.MODE_PRIVATE);
            // Vibration is added to the notification only when the vibrate setting is on; it
            // defaults to off.
            boolean enableVibrate = settings.getBoolean("vibrate", false);
            String lastID = settings.getString("lastID", "0");

            String url = ApiUrlBuilder.resolveBaseUrl(context, "") + "/content/NewCheck." + ApiUrlBuilder.format
                + "?ZID=0&LastID=" + lastID
                + ApiUrlBuilder.buildParams(context);

            // ZID is fixed at 0 here, and LastID is sent exactly as stored.
            ZhuiNewsResponse result = new ZhuiNewsResponse(HttpClient.request(this.context, url, 0, false, true));
            ZhuiState zhuiState = new ZhuiState();
            zhuiState.newContent = result.content;
            // This parse runs before the success check, so a reply whose last ID is not a number
            // throws and the run ends in the catch.
            zhuiState.newLastId = Long.parseLong(result.lastId);
            zhuiState.newContent = result.content;
            zhuiState.zhuiType = result.zhuiType;
            zhuiState.zhuiId = result.zhuiId;
            ApiClient.log("CheckNewService", "OK,LastID:" + result.lastId
                + ",newCount:" + result.newCount);
            if(result.statusInfo.success) {
                // A returned last ID of "0" or empty is not stored, so the previous value stays
                // for the next check.
                if(!result.lastId.equals("0") && !result.lastId.equals("")) {
                    lastID = result.lastId;
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("lastID", lastID);
                    editor.commit();
                }
                int newCount = result.newCount;

                ApiClient.log("CheckNewService", "OK,LastID:" + lastID
                    + ",newCount:" + newCount);
                if(newCount != 0) {
                    // alarmCount is a static field shared with the receiver; this check adds to it
                    // rather than replacing it.
                    CheckAlarmReceiver.alarmCount += newCount;

                    CharSequence from = context.getString(R.string.check_new_notification_from);
                    long when = System.currentTimeMillis();
                    CharSequence ticker = context.getString(R.string.app_name)
                        + from + context.getString(R.string.check_new_notification_ticker);
                    CharSequence content = result.content;
                    // The tap opens AlarmAlert, and the bundle carries the reply's ID, content and
                    // type for that screen; an earlier pending intent takes this reply's extras.
                    Intent intent = new Intent(context, AlarmAlert.class);
                    Bundle extras = new Bundle();
                    // SCID and SoftID come from ZhuiState fields that this method does not set.
                    extras.putInt("SCID", zhuiState.scid);
                    extras.putInt("SoftID", zhuiState.softId);
                    extras.putLong("NewLastID", zhuiState.newLastId);
                    extras.putString("NewContent", zhuiState.newContent);
                    extras.putInt("ZhuiType", zhuiState.zhuiType);
                    extras.putInt("ZhuiID", zhuiState.zhuiId);
                    intent.putExtras(extras);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    Notification notification = new Notification(R.drawable.icon22, from, when);
                    // Sound is always on, and vibration is added only by the setting read above.
                    notification.defaults |= Notification.DEFAULT_SOUND;
                    if(enableVibrate) {
                        notification.defaults |= Notification.DEFAULT_VIBRATE;
                    }
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    notification.setLatestEventInfo(context, ticker, content, pendingIntent);
                    ApiClient.log("CheckNewService", "Ready notify:" + newCount);
                    // The fixed notification ID 1 makes each new notification replace the previous
                    // one instead of adding another.
                    this.receiver.notificationManager.notify(0x1, notification);
                }
            }
        } catch (Exception e) {
            ApiClient.log("CheckNewService", "error2:" + e.getMessage());
        }
    }
}
