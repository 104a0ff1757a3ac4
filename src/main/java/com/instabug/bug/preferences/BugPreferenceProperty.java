/*
 * A typed preference property that keeps the base class's key and default handling but stores its
 * value in the bug module's own SharedPreferences, obtained from BugPreferencesKt.
 */
package com.instabug.bug.preferences;

import android.content.SharedPreferences;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

import kotlin.jvm.internal.Intrinsics;

public final class BugPreferenceProperty<T> extends PreferencesProperty<T> {

    public BugPreferenceProperty(String key, T defaultValue) {
        super(key, defaultValue);
        Intrinsics.checkNotNullParameter(key, "key");
    }

    @Override
    public SharedPreferences getPref() {
        return BugPreferencesKt.getPreferences();
    }
}
