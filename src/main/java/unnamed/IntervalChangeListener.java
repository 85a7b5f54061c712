/*
 * Handles a change to the check-interval list preference. It shows the display name that matches
 * the new value as the summary and stores the raw value under "interval". When the pushmode
 * resource is "http", it also stops and restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2608000.CheckNewService;
import cn.ralrotra.client2608000.LocalSettingsActivity;
import cn.ralrotra.client2608000.R;

public final class IntervalChangeListener implements
		Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	private ListPreference preference;

	public IntervalChangeListener(LocalSettingsActivity activity,
			ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference changed, Object newValue) {
		int i;
		// Searches only the first three entries, and the new value is expected to match one of
		// them. For example, if it equals intervalValues[1], i is 1 and intervalNames[1] becomes
		// the summary.
		for (i = 0; i < 3; i++)
			if (activity.intervalValues[i]
					.equals(newValue))
				break;
		preference.setSummary(activity.intervalNames[i]);
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				"cn.ralrotra.client2608000_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("interval", (String) newValue);
		editor.commit();
		// In any other push mode the value is stored and no service is touched.
		if (activity.getString(R.string.pushmode).equals("http")) {
			// Stopping before starting replaces a running service with a freshly started one.
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}
		return true;
	}

}
