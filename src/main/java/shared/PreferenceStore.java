package shared;

import android.content.SharedPreferences;

import common.D11Storage;
import common.KeyValueStorage;

/**
 * The app's key-value settings of one preferences file. Writes are applied asynchronously, but
 * reads see them at once through the in-memory preferences.
 */
public final class PreferenceStore implements D11Storage, KeyValueStorage, o.KeyedSettingsStore {
  private final SharedPreferences prefs;

  public PreferenceStore(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public int getInt(String key, int defaultValue) {
    return prefs.getInt(key, defaultValue);
  }

  public long getLong(String key, long defaultValue) {
    return prefs.getLong(key, defaultValue);
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return prefs.getBoolean(key, defaultValue);
  }

  public String getString(String key, String defaultValue) {
    return prefs.getString(key, defaultValue);
  }

  /** The value stored under key, or null when none is. */
  public String getString(String key) {
    return getString(key, null);
  }

  public void putString(String key, String value) {
    prefs.edit().putString(key, value).apply();
  }

  public void putBoolean(String key, boolean value) {
    prefs.edit().putBoolean(key, value).apply();
  }

  public void putInt(String key, int value) {
    prefs.edit().putInt(key, value).apply();
  }

  public void putLong(String key, long value) {
    prefs.edit().putLong(key, value).apply();
  }

  public void putFloat(String key, float value) {
    prefs.edit().putFloat(key, value).apply();
  }

  public void remove(String key) {
    prefs.edit().remove(key).apply();
  }

  public String[] getAllKeys() {
    return prefs.getAll().keySet().toArray(new String[0]);
  }

  public void removeAll() {
    clear();
  }

  public void clearData() {
    clear();
  }

  /** The text stored under the key, or the default (as getString). */
  public String get(String key, String defaultValue) {
    return getString(key, defaultValue);
  }

  /** The id of a linked game whose config was not loaded yet (NonUiContext.saveGameId); empty when none. */
  public String getPendingGameId() {
    return getString("deeplink_game_id", "");
  }

  public void setPendingGameId(String gameId) {
    putString("deeplink_game_id", gameId);
  }

  public void put(String key, String value) {
    putString(key, value);
  }

  /** The number or switch stored under the key, or the default (React's storage module reads them so). */
  public int get(String key, int defaultValue) {
    return getInt(key, defaultValue);
  }

  public long get(String key, long defaultValue) {
    return getLong(key, defaultValue);
  }

  public boolean get(String key, boolean defaultValue) {
    return getBoolean(key, defaultValue);
  }

  public void put(String key, int value) {
    putInt(key, value);
  }

  public void put(String key, long value) {
    putLong(key, value);
  }

  public void put(String key, boolean value) {
    putBoolean(key, value);
  }

  /** Under the key the app's features read the signed-in user's id from. */
  /** The advertising id saved by the device store; empty until one is saved. */
  public String getAdvertisingId() {
    return getString("advertisingId", "");
  }

  public void saveAdvertisingId(String advertisingId) {
    putString("advertisingId", advertisingId);
  }

  public int getUserId() {
    return getInt("user_id", 0);
  }

  public boolean isNotificationTokenRegistered() {
    return getBoolean("is_notification_token_registered", false);
  }

  public void setNotificationTokenRegistered(boolean registered) {
    putBoolean("is_notification_token_registered", registered);
  }

  /** Whether the next app start should sync the app's data ("should_sync_data"). */
  public boolean shouldSync() {
    return getBoolean("should_sync_data", false);
  }

  /** How many times the app has been opened ("app_open_count"). */
  public int getAppOpenCount() {
    return getInt("app_open_count", 0);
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
