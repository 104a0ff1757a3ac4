/*
 * Stores preferences in a private SharedPreferences file and passes every key through
 * invoke.encrypt. String values are encrypted too, while numbers and booleans are stored as they
 * are under the encrypted key. Reads encrypt the requested key the same way, so a lookup only
 * finds entries written in that form. Single puts and remove use apply, while saveAll and clear
 * use commit.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class progress extends Api34Impl {
    private SharedPreferences prefs;

    /**
     * prefs is assigned before migrate() runs. saveAll returns without writing while prefs is
     * still null.
     */
    public progress(Context context, common.StringCipher storage) {
        super(storage);
        this.prefs = context.getSharedPreferences("Dream11Prefs", Context.MODE_PRIVATE);
        migrate();
    }

    public boolean contains(String key) {
        return prefs.contains(invoke.encrypt(key));
    }

    @Override
    protected Map<String, ?> getAll() {
        // Returns the raw file contents, so keys and String values come back in encrypted form.
        return prefs.getAll();
    }

    @Override
    protected void saveAll(Map<String, Object> items) {
        if (prefs == null) {
            return;
        }
        getAll();
        // clear() on this editor drops every existing entry, and each item is then rewritten under
        // an encrypted key. Only Boolean, Float, Integer, Long and String values are written, so
        // values of any other type are not kept.
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();

        for (Map.Entry<String, Object> entry : items.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();

            if (value instanceof Boolean) {
                editor.remove(key);
                editor.putBoolean(invoke.encrypt(key), (Boolean) value);
            } else if (value instanceof Float) {
                editor.remove(key);
                editor.putFloat(invoke.encrypt(key), (Float) value);
            } else if (value instanceof Integer) {
                editor.remove(key);
                editor.putInt(invoke.encrypt(key), (Integer) value);
            } else if (value instanceof Long) {
                editor.remove(key);
                editor.putLong(invoke.encrypt(key), (Long) value);
            } else if (value instanceof String) {
                editor.remove(key);
                editor.putString(invoke.encrypt(key), invoke.encrypt((String) value));
            }
        }
        // commit writes synchronously, so the replaced contents are saved when this returns.
        editor.commit();
    }

    @Override
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(invoke.encrypt(key), invoke.encrypt(value));
        editor.apply();
    }

    @Override
    public String getString(String key, String defaultValue) {
        // Using null as the lookup default separates a missing entry from a stored one.
        // defaultValue is returned as given, and only stored values go through decrypt.
        String value = prefs.getString(invoke.encrypt(key), null);
        return value != null ? invoke.decrypt(value) : defaultValue;
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(invoke.encrypt(key), value);
        editor.apply();
    }

    public int getInt(String key, int defaultValue) {
        // A value stored under this key with another type makes SharedPreferences throw
        // ClassCastException.
        return prefs.getInt(invoke.encrypt(key), defaultValue);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(invoke.encrypt(key), value);
        editor.apply();
    }

    public long getLong(final String str, final long defaultValue) {
        return prefs.getLong(invoke.encrypt(str), defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(invoke.encrypt(key), defaultValue);
    }

    public void putFloat(String key, float value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(invoke.encrypt(key), value);
        editor.apply();
    }

    @Override
    public void putBoolean(final String str, final boolean z) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(invoke.encrypt(str), z);
        edit.apply();
    }

    @Override
    public boolean getBoolean(final String str, final boolean z) {
        return prefs.getBoolean(invoke.encrypt(str), z);
    }

    public void remove(final String str) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(invoke.encrypt(str));
        edit.apply();
    }

    public void clear() {
        SharedPreferences.Editor edit = prefs.edit();
        edit.clear();
        edit.commit();
    }
}
