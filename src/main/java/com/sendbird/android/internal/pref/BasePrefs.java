/*
 * Defines a typed key-value store in which each implementation is backed by one SharedPreferences
 * file that init loads and getPreferences exposes, possibly as null. The nested DefaultImpls class
 * holds the shared method bodies; each takes the store as its first argument and fetches the
 * preferences again on every call. Reads check contains before reading, so an absent key gives
 * null rather than a type default. A null preferences object turns every read into null and every
 * write into a no-op.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

public interface BasePrefs {

    void clearAll();

    Boolean getBoolean(String key);

    Integer getInt(String key);

    Long getLong(String key);

    String getPREFERENCE_FILE_NAME();

    SharedPreferences getPreferences();

    String getString(String key);

    boolean init(Context context);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);

    void remove(String key);

    /**
     * Static helpers that the implementing singletons delegate to, so the storage logic for all of
     * them lives in one place.
     */
    final class DefaultImpls {
        private static void logIfRunningInMain(BasePrefs basePrefs) {
        }

        /**
         * Writes go through edit() and apply(), which update the in-memory map at once and persist
         * asynchronously; the null checks along the editor chain skip the write instead of
         * throwing.
         */
        public static void putString(BasePrefs prefs, String key, String value) {
            SharedPreferences.Editor editor;
            logIfRunningInMain(prefs);
            SharedPreferences preferences = prefs.getPreferences();
            if (preferences != null && (editor = preferences.edit()) != null) {
                SharedPreferences.Editor updated = editor.putString(key, value);
                if (updated != null) {
                    updated.apply();
                }
            }
        }

        /**
         * The "" default is never returned for a present key, because contains is checked first; a
         * key holding a non-string value makes SharedPreferences throw ClassCastException.
         */
        public static String getString(BasePrefs prefs, String key) {
            logIfRunningInMain(prefs);
            SharedPreferences preferences = prefs.getPreferences();
            if (preferences == null || !preferences.contains(key)) {
                return null;
            }
            return preferences.getString(key, "");
        }

        public static void putLong(BasePrefs prefs, String key, long value) {
            SharedPreferences.Editor editor;
            logIfRunningInMain(prefs);
            SharedPreferences preferences = prefs.getPreferences();
            if (preferences != null && (editor = preferences.edit()) != null) {
                SharedPreferences.Editor updated = editor.putLong(key, value);
                if (updated != null) {
                    updated.apply();
                }
            }
        }

        /**
         * Because of the contains check, a missing key returns null while a stored 0 returns 0L,
         * so callers can tell the two apart.
         */
        public static Long getLong(BasePrefs prefs, String key) {
            logIfRunningInMain(prefs);
            SharedPreferences preferences = prefs.getPreferences();
            if (preferences == null || !preferences.contains(key)) {
                return null;
            }
            return Long.valueOf(preferences.getLong(key, 0));
        }

        public static void putInt(BasePrefs prefs, String key, int value) {
            SharedPreferences.Editor editor;
            logIfRunningInMain(prefs);
            SharedPreferences preferences = prefs.getPreferences();
            if (preferences != null && (editor = preferences.edit()) != null) {
                SharedPreferences.Editor updated = editor.putInt(key, value);
                if (updated != null) {
                    updated.apply();
                }
            }
        }

        /**
         * Follows the same null-for-absent rule as the other getters: no key gives null, and a
         * stored 5 gives 5.
         */
        public static Integer getInt(BasePrefs prefs, String key) {
            logIfRunningInMain(prefs);
            SharedPreferences preferences = prefs.getPreferences();
            if (preferences == null) {
                return null;
            }
            logIfRunningInMain(prefs);
            if (preferences.contains(key)) {
                return Integer.valueOf(preferences.getInt(key, 0));
            }
            return null;
        }

        public static void putBoolean(BasePrefs prefs, String key, boolean value) {
            SharedPreferences.Editor editor;
            logIfRunningInMain(prefs);
            SharedPreferences preferences = prefs.getPreferences();
            if (preferences != null && (editor = preferences.edit()) != null) {
                SharedPreferences.Editor updated = editor.putBoolean(key, value);
                if (updated != null) {
                    updated.apply();
                }
            }
        }

        /**
         * A stored false comes back as Boolean.FALSE, not null; only an absent key or an unloaded
         * file gives null.
         */
        public static Boolean getBoolean(BasePrefs prefs, String key) {
            logIfRunningInMain(prefs);
            SharedPreferences preferences = prefs.getPreferences();
            if (preferences == null || !preferences.contains(key)) {
                return null;
            }
            return Boolean.valueOf(preferences.getBoolean(key, false));
        }

        /**
         * Removes every key in this implementation's file only; the files of the other BasePrefs
         * implementations keep their data.
         */
        public static void clearAll(BasePrefs prefs) {
            SharedPreferences.Editor editor;
            logIfRunningInMain(prefs);
            SharedPreferences preferences = prefs.getPreferences();
            if (preferences != null && (editor = preferences.edit()) != null) {
                SharedPreferences.Editor updated = editor.clear();
                if (updated != null) {
                    updated.apply();
                }
            }
        }

        /**
         * Opens an editor only when the key exists, so removing an absent key, or calling before
         * the file is loaded, does nothing.
         */
        public static void remove(BasePrefs prefs, String key) {
            logIfRunningInMain(prefs);
            SharedPreferences preferences = prefs.getPreferences();
            if (preferences != null && preferences.contains(key)) {
                preferences.edit().remove(key).apply();
            }
        }
    }
}
