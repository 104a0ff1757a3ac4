/*
 * Holds an event name and a property map as a Gson-serializable body, written under the JSON keys
 * eventName and props. The two-argument constructor rejects null, while the masked constructor
 * substitutes defaults first; equality, hashing and toString use both fields.
 */
package o;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class EventBody {
    @SerializedName(value = "eventName")
    private final String eventName;
    @SerializedName(value = "props")
    private Map<String, ? extends Object> params;

    public EventBody() {
        // Mask 3 sets both bits, so this yields an empty name and a new empty HashMap, and the
        // null arguments are never used.
        this(null, null, 3);
    }

    public EventBody(String eventName, Map<String, ? extends Object> params) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(params, "params");
        this.eventName = eventName;
        this.params = params;
    }

    // Bits in defaults select which arguments fall back to their default values.
    public EventBody(String eventName, Map params, int defaults) {
        // For example, defaults 2 keeps the given name but replaces params with a fresh HashMap.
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
        if (!Intrinsics.areEqual((Object) this.eventName, (Object) eventBody.eventName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.params, eventBody.params)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.eventName.hashCode() * 31) + this.params.hashCode();
    }

    @Override
    public final String toString() {
        return "EventBody(eventName=" + this.eventName + ", params=" + this.params + ')';
    }
}
