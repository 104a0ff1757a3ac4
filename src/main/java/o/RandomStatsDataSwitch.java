/*
 * Analytics event carrying one required availability wrapper. getProperties returns a new map
 * holding the fixed event name and that wrapper's value, while equality and hashing depend only on
 * the wrapper.
 */
package o;

import app.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class RandomStatsDataSwitch implements AnalyticsEvent {
    private final IsAvailableProperty isAvailable;

    public RandomStatsDataSwitch(IsAvailableProperty isAvailable) {
        // The field is dereferenced unguarded in getProperties and hashCode, so a null here would fail
        // later instead of at construction.
        Intrinsics.checkNotNull(isAvailable, "_isAvailable");
        this.isAvailable = isAvailable;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "RandomStatsDataSwitch");
        // The wrapper's getValue result is stored unchanged, so consumers receive whatever type
        // IsAvailableProperty returns.
        map.put("isAvailable", this.isAvailable.getValue());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RandomStatsDataSwitch)) {
            return false;
        }
        return Intrinsics.areEqual(this.isAvailable, ((RandomStatsDataSwitch) obj).isAvailable);
    }

    @Override
    public int hashCode() {
        // The hash is the wrapper's own hash, matching equals, which compares only this field.
        return this.isAvailable.hashCode();
    }

    @Override
    public String toString() {
        return "RandomStatsDataSwitch(_isAvailable=" + this.isAvailable + ')';
    }
}
