/*
 * Wraps one required rooted-device flag as an analytics event. Its property map holds the event
 * name and the flag read through isRooted(), and equality and hashing defer entirely to the
 * wrapped flag.
 */
package analytics;

import app.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
import o.RootedFlag;
import java.util.HashMap;
import java.util.Map;

public final class IsRootedDevice implements AnalyticsEvent {
    private final RootedFlag isRooted;

    public IsRootedDevice(RootedFlag _isRooted) {
        super();
        // A null flag throws here, so getProperties and hashCode can call through the field with
        // no checks.
        Intrinsics.checkNotNullParameter(_isRooted, "_isRooted");
        this.isRooted = _isRooted;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> input = new HashMap<>();
        input.put("eventName", "IsRootedDevice");
        RootedFlag it = this.isRooted;
        input.put("isRooted", it.isRooted());
        return input;
    }

    @Override
    public String toString() {
        return "IsRootedDevice(_isRooted=" + this.isRooted + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsRootedDevice)) {
            return false;
        }
        IsRootedDevice other = (IsRootedDevice) obj;
        if (!Intrinsics.areEqual(this.isRooted, other.isRooted)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Passing the wrapped flag's hash straight through keeps this consistent with equals,
        // which compares only that flag.
        return this.isRooted.hashCode();
    }
}
