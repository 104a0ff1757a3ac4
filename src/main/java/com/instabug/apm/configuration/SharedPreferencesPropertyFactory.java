package com.instabug.apm.configuration;

import android.content.SharedPreferences;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

import o.onRelease;

/**
 * Creates properties that all share the one SharedPreferences instance given at construction.
 */
public final class SharedPreferencesPropertyFactory implements PreferencePropertyFactory {

    private final SharedPreferences preferences;

    public SharedPreferencesPropertyFactory(SharedPreferences sharedPreferences) {
        onRelease.valueOf(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }

    @Override
    public PreferencesProperty create(String key, Object defaultValue) {
        // A null key is rejected here before a property is created.
        onRelease.valueOf(key, "key");
        return new SharedPreferencesProperty(preferences, key, defaultValue);
    }
}
