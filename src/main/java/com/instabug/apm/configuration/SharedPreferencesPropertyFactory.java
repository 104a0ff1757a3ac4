/*
 * Creates preference properties on one SharedPreferences instance, so every property it makes
 * shares that store, each under its own key. create returns a plain SharedPreferencesProperty, not
 * the resettable subclass.
 */
package com.instabug.apm.configuration;

import android.content.SharedPreferences;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;
import kotlin.jvm.internal.Intrinsics;


public final class SharedPreferencesPropertyFactory implements PreferencePropertyFactory {

    private final SharedPreferences preferences;

    public SharedPreferencesPropertyFactory(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> PreferencesProperty<T> create(String key, T defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return new SharedPreferencesProperty(preferences, key, defaultValue);
    }
}
