/*
 * Stores a new start-time choice under "starttime" in the private preferences file and shows it as
 * the summary with the localized hour unit appended. It mirrors EndTimeChangeListener.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2608000.LocalSettingsActivity;
import cn.ralrotra.client2608000.R;

public final class StartTimeChangeListener implements
		Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	private ListPreference preference;

	public StartTimeChangeListener(LocalSettingsActivity activity,
			ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		// The value is cast to String. For example, "8" is shown as "8" followed by the hour text.
		preference.setSummary((String) newValue
				+ activity.getString(R.string.hour));
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				"cn.ralrotra.client2608000_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("starttime", (String) newValue);
		editor.commit();
		// Returning true lets the list preference keep the new value.
		return true;
	}

}
