package shared;

import android.content.SharedPreferences;

/**
 * The app's key-value settings of one preferences file. Writes are applied asynchronously, but
 * reads see them at once through the in-memory preferences.
 */
public final class PreferenceStore {
  private final SharedPreferences prefs;

  public PreferenceStore(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public int getInt(String key, int defaultValue) {
    return prefs.getInt(key, defaultValue);
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return prefs.getBoolean(key, defaultValue);
  }

  public String getString(String key, String defaultValue) {
    return prefs.getString(key, defaultValue);
  }

  public void putString(String key, String value) {
    prefs.edit().putString(key, value).apply();
  }

  public void putBoolean(String key, boolean value) {
    prefs.edit().putBoolean(key, value).apply();
  }

  /** Removes every entry of this file. */
  public void clear() {
    prefs.edit().clear().apply();
  }

  /** Writes the pending changes to disk before returning; false when the write failed. */
  public boolean sync() {
    return prefs.edit().commit();
  }
}
