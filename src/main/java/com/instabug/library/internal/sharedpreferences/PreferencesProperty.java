package com.instabug.library.internal.sharedpreferences;

import android.content.SharedPreferences;

import java.util.Set;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A value kept in shared preferences under one key, read with the type of its default value.
 * Writes are cached in memory so later reads do not go back to the preferences.
 */
public abstract class PreferencesProperty<T> implements ReadWriteProperty<Object, T> {
    private final String key;
    private final Object defaultValue;
    private Object cachedValue;

    public PreferencesProperty(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract SharedPreferences getPref();

    public String getKey() {
        return key;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T getValue(Object thisRef, KProperty<?> property) {
        return (T) (cachedValue != null ? cachedValue : readPersistedValue());
    }

    @Override
    public synchronized void setValue(Object thisRef, KProperty<?> property, T value) {
        cachedValue = value;
        persistValue(value);
    }

    /**
     * Only resettable properties forget their value; others keep it.
     */
    public void clear() {
    }

    protected synchronized void clearPersistedValue() {
        cachedValue = null;
        SharedPreferences pref = getPref();
        if (pref != null) {
            pref.edit().remove(key).apply();
        }
    }

    protected Object readPersistedValue() {
        SharedPreferences pref = getPref();
        if (pref == null) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            return pref.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return pref.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return pref.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return pref.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof String) {
            return pref.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Set) {
            return pref.getStringSet(key, (Set<String>) defaultValue);
        }
        return defaultValue;
    }

    @SuppressWarnings("unchecked")
    protected void persistValue(Object value) {
        SharedPreferences pref = getPref();
        if (pref == null) {
            return;
        }
        SharedPreferences.Editor editor = pref.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else if (value == null) {
            editor.remove(key);
        }
        editor.apply();
    }
}
