/*
 * Analytics event holding one shared-pref value and reporting it under a fixed event name.
 * Equality, hash and text form all depend only on that value.
 */
package o;

import app.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class SoCurrentSharedPrefEvent implements AnalyticsEvent {
    private final SharedPrefValue currentSharedPrefValues;

    public SoCurrentSharedPrefEvent(SharedPrefValue _currentSharedPrefValues) {
        // The field is guaranteed non-null, so getProperties and hashCode can call it directly.
        Intrinsics.checkNotNullParameter(_currentSharedPrefValues, "_currentSharedPrefValues");
        this.currentSharedPrefValues = _currentSharedPrefValues;
    }

    @Override
    public Map<String, Object> getProperties() {
        // Each call builds a new two-entry map from the value's getValue result.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "SoCurrentSharedPref");
        map.put("currentSharedPrefValues", this.currentSharedPrefValues.getValue());
        return map;
    }

    /**
     * Intrinsics and hash depend only on the single shared-pref field, so two events with equal
     * values are interchangeable as map keys.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SoCurrentSharedPrefEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentSharedPrefValues, ((SoCurrentSharedPrefEvent) other).currentSharedPrefValues)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Delegates to the value's own hashCode, matching the field-only comparison in equals.
        return this.currentSharedPrefValues.hashCode();
    }

    @Override
    public String toString() {
        // The text form wraps the value's own toString.
        return "SoCurrentSharedPref(_currentSharedPrefValues=" + this.currentSharedPrefValues + ')';
    }
}
