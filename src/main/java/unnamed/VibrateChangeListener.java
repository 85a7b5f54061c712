/*
 * Stores the vibrate checkbox state under "vibrate" in the private preferences file. The summary
 * becomes the open text when checked and the closed text when not.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2608000.LocalSettingsActivity;
import cn.ralrotra.client2608000.R;

public final class VibrateChangeListener implements
		Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public VibrateChangeListener(LocalSettingsActivity activity,
			CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		// The checkbox supplies a Boolean; putBoolean auto-unboxes it when storing.
		Boolean checked = (Boolean) newValue;
		preference.setSummary(checked.booleanValue() ? activity
				.getString(R.string.open) : activity
				.getString(R.string.closed));
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				"cn.ralrotra.client2608000_preferences", Context.MODE_PRIVATE).edit();
		editor.putBoolean("vibrate", checked);
		editor.commit();
		// Returning true lets the checkbox keep its new state.
		return true;
	}

}
