/*
 * Shows the notification settings from R.xml.local_settings and writes each summary from the
 * stored value when the screen opens. The interval list gets its labels and values from two string
 * arrays in the same order, so entry i is labelled by intervalNames[i]. Each preference gets a
 * change listener that receives this activity and the preference.
 */
package cn.ralrotra.client2608000;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.NotificationChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * Local settings, kept in the file and forms the pollers read: bgnotification and vibrate as
 * booleans, interval as a String of milliseconds, starttime and endtime as String hours.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/**
	 * Parallel arrays: intervalNames[i] is the label for intervalValues[i].
	 */
	public String[] intervalNames;
	public String[] intervalValues;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		intervalNames = getResources().getStringArray(R.array.interval_names);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		// This is the file name the platform uses for an app's default preferences, so these reads
		// see what the preference screen stores.
		SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client2608000_preferences", MODE_PRIVATE);

		CheckBoxPreference notification = (CheckBoxPreference) findPreference("bgnotification");
		// Same default as the readers
		notification.setChecked(prefs.getBoolean("bgnotification", getString(R.string.init_bg_notification).equals("1")));
		notification.setSummary(getString(notification.isChecked() ? R.string.open : R.string.closed));
		notification.setOnPreferenceChangeListener(new NotificationChangeListener(this, notification));

		ListPreference interval = (ListPreference) findPreference("interval");
		interval.setEntries(intervalNames);
		interval.setEntryValues(intervalValues);
		// getEntry gives the label that matches the stored value, for example the name listed
		// beside a value of "600000".
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));

		ListPreference start = (ListPreference) findPreference("starttime");
		// The stored hour followed by the hour word, for example "8" and then that string.
		start.setSummary(start.getValue() + getString(R.string.hour));
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));

		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(R.string.hour));
		end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));

		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(getString(vibrate.isChecked() ? R.string.open : R.string.closed));
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
	}
}
