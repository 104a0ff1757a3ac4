package com.instabug.apm.configuration;

import androidx.annotation.NonNull;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

/**
 * Builds preference properties bound to one preferences storage, so callers only give the key and
 * the default value.
 */
public interface PreferencePropertyFactory {
    /**
     * Returns a new {@code PreferenceProperty} linked to the preferences storage
     * by the given {@code propertyKey}, using the {@code propertyDefaultValue}.
     *
     * @param propertyKey          The shared preferences key of the property.
     * @param propertyDefaultValue Default value of the property.
     * @return new {@code PreferenceProperty} instance bound to the preference storage.
     */
    <T> PreferencesProperty<T> create(@NonNull String propertyKey, @NonNull T propertyDefaultValue);
}
