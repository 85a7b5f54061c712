/*
 * Wraps one SharedPreferences object. Each write sets a single key and commits synchronously.
 * Reads default to "" for strings and false for booleans, unless getStringOrDefault supplies
 * another default.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PrefsHelper
{
  private final SharedPreferences prefs;

  public PrefsHelper(SharedPreferences prefs)
  {
    this.prefs = prefs;
  }

  /**
   * commit finishes writing before it returns. Its boolean result is not passed back to the
   * caller.
   */
  public final void putString(String key, String value) { SharedPreferences.Editor editor = prefs.edit();
    editor.putString(key, value);
    editor.commit(); }

  public final void putBoolean(String key, boolean value) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean(key, value);
    editor.commit(); }

  public final String getString(String key) {
    return prefs.getString(key, ""); }

  public final String getStringOrDefault(String key, String defValue) {
    return prefs.getString(key, defValue); }

  public final boolean getBoolean(String key) {
    return prefs.getBoolean(key, false); }
}
