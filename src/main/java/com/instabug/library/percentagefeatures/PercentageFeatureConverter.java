/*
 * Adapts PercentageFeature to a SharedPreferences read/write strategy by storing it as a JSON
 * string under a key. The untyped read and write cast their Object arguments to PercentageFeature
 * and hand off to the typed methods, so any other type throws ClassCastException.
 */
package com.instabug.library.percentagefeatures;

import android.content.SharedPreferences;

import com.instabug.library.internal.sharedpreferences.ReadWriteStrategyProperty;

import kotlin.jvm.internal.Intrinsics;

public final class PercentageFeatureConverter implements ReadWriteStrategyProperty.ReadWriteStrategy {

    @Override
    public Object read(SharedPreferences preferences, String key, Object defaultValue) {
        return readPercentageFeature(preferences, key, (PercentageFeature) defaultValue);
    }

    @Override
    public SharedPreferences.Editor write(SharedPreferences.Editor editor, String key, Object value) {
        return writePercentageFeature(editor, key, (PercentageFeature) value);
    }

    /**
     * Returns the given default untouched when nothing is stored. Otherwise it parses a new
     * object, so a stored but malformed string yields zeros rather than the default.
     */
    public PercentageFeature readPercentageFeature(SharedPreferences $this$read, String key, PercentageFeature defaultValue) {
        Intrinsics.checkNotNullParameter($this$read, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        String string = $this$read.getString(key, null);
        if (string != null) {
            defaultValue = new PercentageFeature();
            defaultValue.fromJson(string);
        }
        return defaultValue;
    }

    public SharedPreferences.Editor writePercentageFeature(SharedPreferences.Editor $this$write, String key, PercentageFeature value) {
        Intrinsics.checkNotNullParameter($this$write, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // A null value stores a null string, which SharedPreferences treats like removing the key,
        // so a later read returns the default. The editor is returned unapplied, and the caller
        // must commit or apply it.
        String string = value != null ? value.toJson(): null;
        $this$write.putString(key, string);
        return $this$write;
    }
}
