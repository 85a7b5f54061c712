package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2608000.LocalSettingsActivity;
import cn.ralrotra.client2608000.R;

public final class EndTimeChangeListener implements
		Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	private ListPreference preference;

	public EndTimeChangeListener(LocalSettingsActivity activity,
			ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference arg0, Object arg1) {
		preference.setSummary((String) arg1
				+ activity.getString(R.string.hour));
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				"cn.ralrotra.client2608000_preferences", 0).edit();
		editor.putString("endtime", (String) arg1);
		editor.commit();
		return true;
	}

}
