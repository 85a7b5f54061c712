/*
 * Turns background notifications on or off from a checkbox preference. Depending on the pushmode
 * resource, it starts or stops CheckNewService for "http" or TuisongService for "socket"; any
 * other mode affects no service. It then sets the summary to the open or closed text and stores
 * the new state under "bgnotification".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2608000.CheckNewService;
import cn.ralrotra.client2608000.LocalSettingsActivity;
import cn.ralrotra.client2608000.R;
import cn.ralrotra.push.TuisongService;

public final class NotificationChangeListener implements
		Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public NotificationChangeListener(LocalSettingsActivity activity,
			CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				"cn.ralrotra.client2608000_preferences", Context.MODE_PRIVATE).edit();
		// The checkbox supplies a Boolean, which the if statement auto-unboxes.
		Boolean checked = (Boolean) newValue;
		if (checked) {
			// The two mode checks are separate ifs, but the resource holds a single value, so at
			// most one service is started.
			if (activity.getString(R.string.pushmode).equals("http")) {
				activity.startService(new Intent(activity,
						CheckNewService.class));
			}
			if (activity.getString(R.string.pushmode).equals("socket")) {
				activity.startService(new Intent(activity,
						TuisongService.class));
			}
			preference.setSummary(activity.getString(R.string.open));
			// commit writes synchronously on the calling thread before the listener returns.
			editor.putBoolean("bgnotification", true);
			editor.commit();
		} else {
			if (activity.getString(R.string.pushmode).equals("http")) {
				activity.stopService(new Intent(activity,
						CheckNewService.class));
			}
			// Mirrors the start branch, so turning notifications off stops the same service that
			// turning them on started.
			if (activity.getString(R.string.pushmode).equals("socket")) {
				activity.stopService(new Intent(activity,
						TuisongService.class));
			}
			preference.setSummary(activity.getString(R.string.closed));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true lets the checkbox keep its new state.
		return true;
	}

}
