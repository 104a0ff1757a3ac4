/*
 * A preferences property bound to a given SharedPreferences whose clear and setValue both go
 * through the base class's persistence helpers: clear calls clearPersistedValue, and setValue
 * calls persistValue with the new value, ignoring the owning object.
 */
package com.instabug.apm.configuration;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public class ResettablePreferencesProperty extends SharedPreferencesProperty {

    public ResettablePreferencesProperty(SharedPreferences sharedPreferences, String key, Object defaultValue) {
        super(sharedPreferences, key, defaultValue);
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(key, "key");
    }

    @Override
    public void clear() {
        clearPersistedValue();
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
        persistValue(value);
    }
}
