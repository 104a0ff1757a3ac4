/*
 * Hands out preference-backed properties that all share the one SharedPreferences store given to
 * the constructor; each call to create returns a new ResettablePreferencesProperty bound to that
 * store under the given key and default value.
 */
package com.instabug.apm.configuration;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;
import kotlin.jvm.internal.Intrinsics;


public final class PreferencesPropertyFactory implements PreferencePropertyFactory {
    /**
     * Shared by every property this factory creates, so all of them read and write the same store.
     */
    private final SharedPreferences preferences;

    public PreferencesPropertyFactory(@NonNull SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T> PreferencesProperty<T> create(@NonNull String key, @NonNull T defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return new ResettablePreferencesProperty(preferences, key, defaultValue);
    }
}
