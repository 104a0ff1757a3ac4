/*
 * Adapts the library's PreferencesProperty to one SharedPreferences instance. The key and default
 * value go to the base class, and getPref hands that instance back whenever the base class asks
 * for its storage.
 */
package com.instabug.apm.configuration;

import android.content.SharedPreferences;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;
import kotlin.jvm.internal.Intrinsics;


public class SharedPreferencesProperty extends PreferencesProperty {

    private final SharedPreferences preferences;

    public SharedPreferencesProperty(SharedPreferences preferences, String key, Object defaultValue) {
        super(key, defaultValue);
        this.preferences = preferences;
        Intrinsics.checkNotNullParameter(preferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(key, "key");
    }

    @Override
    public SharedPreferences getPref() {
        return preferences;
    }
}
