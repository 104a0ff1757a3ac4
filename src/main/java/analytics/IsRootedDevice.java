package analytics;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

/**
 * Payload that reports whether the device is rooted. Its single field is required.
 */
public final class IsRootedDevice implements EventPayload {
    private final RootedInfo isRooted;

    public IsRootedDevice(RootedInfo _isRooted) {
        super();
        // Guarantees that toMap and hashCode can dereference isRooted without a check.
        Intrinsics.checkNotNullParameter(_isRooted, "_isRooted");
        this.isRooted = _isRooted;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> input = new HashMap<>();
        input.put("eventName", "IsRootedDevice");
        RootedInfo it = this.isRooted;
        // The value is always written, because the constructor rejects null.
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
        return this.isRooted.hashCode();
    }
}
