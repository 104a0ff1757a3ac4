/*
 * Binds a typed preference property, given by a key and a default value, to the shared preferences
 * store that SdkPreferences returns.
 */
package com.instabug.commons.preferences;

import android.content.SharedPreferences;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

import kotlin.jvm.internal.Intrinsics;

public final class CommonsPreferenceProperty<T>
extends PreferencesProperty<T> {
    public CommonsPreferenceProperty(String key, T defaultValue) {
        super(key, defaultValue);
        Intrinsics.checkNotNullParameter(key, "key");
    }

    @Override
    public SharedPreferences getPref() {
        return SdkPreferences.getSharedPreferences();
    }
}
