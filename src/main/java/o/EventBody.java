package o;

import java.util.HashMap;
import java.util.Map;

public final class EventBody {
    @ResourcesCompat$Api23Impl($values = "eventName")
    private final String eventName;
    @ResourcesCompat$Api23Impl($values = "props")
    private Map<String, ? extends Object> params;

    public EventBody() {
        // Default 3 sets both bits, giving an empty name and a new empty map.
        this(null, null, 3);
    }

    public EventBody(String eventName, Map<String, ? extends Object> params) {
        onRelease.valueOf(eventName, "eventName");
        onRelease.valueOf(params, "params");
        this.eventName = eventName;
        this.params = params;
    }

    // Bits in defaults select which arguments fall back to their default values.
    public EventBody(String eventName, Map params, int defaults) {
        // Bit 1 replaces eventName with an empty string, and bit 2 replaces params with a new
        // HashMap.
        this((defaults & 1) != 0 ? "" : eventName, (defaults & 2) != 0 ? new HashMap() : params);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventBody)) {
            return false;
        }
        EventBody eventBody = (EventBody) obj;
        if (!onRelease.$values((Object) this.eventName, (Object) eventBody.eventName)) {
            return false;
        }
        if (!onRelease.$values(this.params, eventBody.params)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals. If the map's contents change, the hash changes with
        // them.
        return (this.eventName.hashCode() * 31) + this.params.hashCode();
    }

    @Override
    public final String toString() {
        return "EventBody(eventName=" + this.eventName + ", params=" + this.params + ')';
    }
}
