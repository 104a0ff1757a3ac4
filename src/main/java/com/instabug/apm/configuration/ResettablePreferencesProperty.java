package com.instabug.apm.configuration;

import android.content.SharedPreferences;

import o.isFillViewport;
import o.onRelease;

/**
 * A property whose clear removes the persisted value instead of keeping it, and whose setter
 * always persists straight away.
 */
public class ResettablePreferencesProperty extends SharedPreferencesProperty {

    public ResettablePreferencesProperty(SharedPreferences sharedPreferences, String key, Object defaultValue) {
        super(sharedPreferences, key, defaultValue);
        onRelease.valueOf(sharedPreferences, "sharedPreferences");
        onRelease.valueOf(key, "key");
    }

    @Override
    public void clear() {
        clearPersistedValue();
    }

    @Override
    public void setValue(Object thisRef, isFillViewport property, Object value) {
        onRelease.valueOf(property, "property");
        // The property descriptor is only checked for null; thisRef is never read.
        persistValue(value);
    }
}
