/*
 * Decides whether the startup ad is due and then hands control back to the activity's handler. It
 * reads the last popup time from the "login" preferences. When the block interval has passed and
 * the ad type is 0 or 1, it starts an icon load. When the ad is not due, or there is no ad, it
 * counts the shared ready latch down itself. It then waits on the latch, and if the activity
 * reports ready it posts AdShowRunnable and records the current time. HtmlModeInitRunnable is
 * posted at the end, also after a caught exception.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import cn.ralrotra.client2608000.HtmlModeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class StartupAdRunnable implements Runnable {

	public StartupAdRunnable(HtmlModeActivity owner) {
		activity = owner;
	}

	final HtmlModeActivity activity;

	@Override
	public final void run() {
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date now = new Date();
		SharedPreferences prefs = activity.getSharedPreferences(
				"login", Context.MODE_PRIVATE);
		HtmlModeActivity.setAdPrefs(activity, new PrefsHelper(prefs));
		try {
			if (activity.advInfo != null) {
				if (activity.advInfo.shouldClose) {
					HtmlModeActivity.getRootLayout(activity).setOnTouchListener(new AdTouchListener(this));
				}
				// the popup is due once the interval since the last popup has passed
				Date popupDate = dateFormat.parse(HtmlModeActivity.getAdPrefs(activity).getStringOrDefault(
						"LastAdvPopupDate", "1900-01-01 00:00:00"));
				// E.g. a last popup at 10:00 with blockMinutes 30 is due after 10:30; the 1900
				// default makes a first popup due at once.
				popupDate.setTime(popupDate.getTime()
						+ activity.advInfo.blockMinutes * 1000 * 60);
				if (popupDate.before(now)) {
					// Only ad types 0 and 1 start an icon load here.
					switch (activity.advInfo.advType) {
					case 0:
					case 1:
						(new IconLoadTask(activity, activity, (ImageView) activity.findViewById(R.id.html_ad_image), activity.advInfo.actionItems)).execute(new String[] { activity.advInfo.img });
						break;
					}
				} else {
					// Not due yet, so the count down happens here; in the due branch this method
					// does not count the latch down.
					HtmlModeActivity.getReadyLatch().countDown();
				}
			} else {
				HtmlModeActivity.getReadyLatch().countDown();
			}
			// Blocks the calling thread until the latch reaches zero.
			HtmlModeActivity.getReadyLatch().await();
			if (HtmlModeActivity.isReady(activity)) {
				activity.handler.post(new AdShowRunnable(this));
				// Stores the time taken at the start of run, so the next due time counts from that
				// moment.
				HtmlModeActivity.getAdPrefs(activity).putString(
						"LastAdvPopupDate",
						dateFormat.format(now));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.handler.post(new HtmlModeInitRunnable(this));
	}
}
